/*
 * The main menu as an implicit list: six labelled entries with icons from Assets. Selecting an
 * entry dispatches by its index to the matching F16MIDlet screen, or quits.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

class MainMenu extends List implements CommandListener {
	String menuItems[] = {"Nowa gra", "Opcje", "Wyniki", "Pomoc", "Credits", "Koniec"};

	public MainMenu(F16MIDlet midlet) {
		super("F16", List.IMPLICIT);

		// Entries are appended in the order that commandAction's switch indexes them, so
		// reordering menuItems changes which action each label triggers.
		for(int loop = 0; loop < 6; loop++) {
			append(menuItems[loop], Assets.instance.menuIcons[loop]);
		}

		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable s) {
		switch(getSelectedIndex()) {
			case 0: F16MIDlet.instance.showGame(); break; // Nowa Gra
			case 1: F16MIDlet.instance.showOptions(); break; // Opcje
			case 2: F16MIDlet.instance.showScores(); break; // Score
			case 3: F16MIDlet.instance.showHelp(); break; //Pomoc
			case 4: F16MIDlet.instance.showSplash(); break; //O nas
			case 5: F16MIDlet.instance.quit(); break; // Koniec
		}
	}

}
