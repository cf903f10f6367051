/*
 * Shows ScoreStore's ten-entry table, best first, either read-only or with a name field inserted
 * at a new score's position. Pressing OK stores the entered name with the score when that field
 * exists, saves, and returns to the main menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.TextField;

// Form for highscores

class HighScoreForm extends Form implements CommandListener {
	TextField textField;
	int scoreAdded;

	public HighScoreForm() {
		super("WYNIKI");
		setCommandListener(this);
		addCommand(new Command("OK", Command.OK, 1));

		// Index 9 holds the top entry, so counting down prints ranks 1 to 10.
		for(int loop = 9; loop >= 0; loop--){
			append(new ImageItem(String.valueOf(10-loop) + ". " + ScoreStore.padNumber(ScoreStore.instance.scores[loop]), null, ImageItem.LAYOUT_NEWLINE_BEFORE, ""));
			append(" " + ScoreStore.instance.names[loop]);
		}

		textField = null;
	}

	public HighScoreForm(int position, int score) {
		// We want to show the highscores table with user name field added.

		super("WYNIKI");
		scoreAdded = score;
		setCommandListener(this);
		addCommand(new Command("OK", Command.OK, 1));

		// Parse previous items.
		for(int loop = 9; loop > position; loop--){
			// Entries above the new score keep their ranks, computed as 10 - index.
			append(new ImageItem(String.valueOf(10-loop) + ". " + ScoreStore.padNumber(ScoreStore.instance.scores[loop]), null, ImageItem.LAYOUT_NEWLINE_BEFORE, ""));
			append(" " + ScoreStore.instance.names[loop]);
		}

		// Add item for user
		append(new ImageItem(String.valueOf(10-position) + ". " + ScoreStore.padNumber(score), null, ImageItem.LAYOUT_NEWLINE_BEFORE, ""));
		// The name field accepts at most five characters and starts with a default name.
		textField = new TextField("Wpisz nick:", "Rambo", 5, TextField.ANY);
		append(textField);

		// Parse following items
		for(int loop = position; loop > 0; loop--){
			// Lower entries drop one rank, computed as 11 - index, and index 0 is left out. For
			// position 7: indices 9 and 8 print as ranks 1 and 2, the new score as 3, then indices
			// 7 down to 1 as ranks 4 to 10.
			append(new ImageItem(String.valueOf(11-loop) + ". " + ScoreStore.padNumber(ScoreStore.instance.scores[loop]), null, ImageItem.LAYOUT_NEWLINE_BEFORE, ""));
			append(" " + ScoreStore.instance.names[loop]);
		}
	}

	public void commandAction(Command c, Displayable s) {
		if(textField != null) { // User should put his score on the table
			ScoreStore.instance.addScore(scoreAdded, textField.getString());
			ScoreStore.instance.save();
		}
		F16MIDlet.instance.showMainMenu();
	}


}
