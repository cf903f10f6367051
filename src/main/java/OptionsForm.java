import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;

class OptionsForm extends Form implements CommandListener
{
	ChoiceGroup difficultyGroup;
	Gauge speedGauge;

	public OptionsForm( F16MIDlet main )
	{
		super( "Opcje" );
		setCommandListener( this );
		if (GameCanvas.unusedFlag)
		{
			difficultyGroup	= new ChoiceGroup( "Nieskończenie żyć:", Choice.EXCLUSIVE );
			difficultyGroup.append( "tak", null );
			difficultyGroup.append( "nie", null );
			append( difficultyGroup );
			if (GameCanvas.frameToggle)
				difficultyGroup.setSelectedIndex( 0, true );
			else
				difficultyGroup.setSelectedIndex( 1, true );
		}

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
			if (GameCanvas.unusedFlag)
			{
				if (difficultyGroup.getSelectedIndex() == 0)
					GameCanvas.frameToggle		= true;
				else
					GameCanvas.frameToggle		= false;
			}
			GameCanvas.frameDelay = speedGauge.getValue() + 20;
			
			F16MIDlet.instance.showMainMenu();
			return;
		}
	}
}
