/*
 * An options form where the infinite lives yes/no choice appears only once unlocked and a gauge
 * sets the game speed. Pressing OK writes both back to the GameCanvas statics and returns to the
 * main menu.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;

class OptionsForm extends Form implements CommandListener
{
	ChoiceGroup infiniteLivesGroup;
	Gauge speedGauge;

	public OptionsForm( F16MIDlet main )
	{
		super( "Opcje" );
		setCommandListener( this );
		if (GameCanvas.infiniteLivesUnlocked)
		{
			infiniteLivesGroup	= new ChoiceGroup( "Nieskończenie żyć:", Choice.EXCLUSIVE );
			infiniteLivesGroup.append( "tak", null );
			infiniteLivesGroup.append( "nie", null );
			append( infiniteLivesGroup );
			if (GameCanvas.infiniteLives)
				infiniteLivesGroup.setSelectedIndex( 0, true );
			else
				infiniteLivesGroup.setSelectedIndex( 1, true );
		}

		// The gauge spans 0 to 80 and is offset by 20, so frameDelay ranges 20 to 100; frameDelay
		// 50 shows as 30.
		speedGauge = new Gauge( "Szybkość gry:", true, 80, 20 );
		speedGauge.setValue( GameCanvas.frameDelay - 20 );
		append( speedGauge );
		
		addCommand( new Command( "OK", Command.OK, 1 ) );
	}
	
	public void commandAction( Command c, Displayable d )
	{
		switch (c.getCommandType())
		{
		case Command.OK:
			if (GameCanvas.infiniteLivesUnlocked)
			{
				// Index 0 is the first entry appended, so it maps to true.
				if (infiniteLivesGroup.getSelectedIndex() == 0)
					GameCanvas.infiniteLives		= true;
				else
					GameCanvas.infiniteLives		= false;
			}
			GameCanvas.frameDelay = speedGauge.getValue() + 20;
			
			F16MIDlet.instance.showMainMenu();
			return;
		}
	}
}
