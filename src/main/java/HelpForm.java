/*
 * A form showing fixed control help, built once in the static initializer and appended to every
 * instance; its OK command returns to the main menu through F16MIDlet.instance, and other commands
 * are ignored.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class HelpForm extends Form implements CommandListener
{
	static String	helpText;

	public HelpForm()
	{
		super( "Pomoc" );
		setCommandListener( this );
		append( helpText );
		addCommand( new Command( "OK", Command.OK, 1 ) );
	}

	public void commandAction( Command c, Displayable d )
	{
		switch (c.getCommandType())
		{
		case Command.OK:
			F16MIDlet.instance.showMainMenu();
			return;
		}
	}
	
	static
	{
		helpText =
			"Sterowanie:\n" +
			"'4' - w lewo\n" +
			"'6' - w prawo\n" +
			"'2' - w górę\n" +
			"'8' - w dół\n" +
			"'0' - wyjście do menu";
	}
}
