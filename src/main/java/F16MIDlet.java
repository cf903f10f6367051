/*
 * The MIDlet entry point and screen switcher: until the menu has been shown, startApp builds the
 * main canvas and shows a splash; the first showMainMenu loads level 0 and the assets; each show
 * method makes a fresh screen current. It also owns the score table and a shared Random with a
 * fixed seed, so the random sequence repeats every run.
 */
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class F16MIDlet extends MIDlet
{
	GameCanvas			game;
	boolean				started;
	ScoreStore			scores			= new ScoreStore();
	Assets				resources;
	static Random		random			= new Random( 172173 );

	static F16MIDlet		instance;
	MainCanvas				mainCanvas;

	public F16MIDlet()
	{
		instance = this;
	}

	public void startApp() 
	{
		if (!started)
		{
			mainCanvas = new MainCanvas();
			showSplash();
		}
	}

	public void pauseApp() 
	{

	}
	
	public void destroyApp( boolean unconditional ) 
	{
	
	}

	public void quit()
	{
		destroyApp( true );
		notifyDestroyed();
	}
	
	void showGame()
	{
		game = new GameCanvas( this );
		Display.getDisplay( this ).setCurrent( game );
	}

	void checkScore()
	{
		int place = scores.rankOf( game.score );
		// rankOf returns 100 for a score outside the table, so only places 0 to 9 open the entry
		// form.
		if (place < 10)
		{
			HighScoreForm highScoreForm = new HighScoreForm( place, game.score );
			Display.getDisplay( this ).setCurrent( highScoreForm );
		}
		else
			showMainMenu();
	}

	void showMainMenu()
	{
		if (!started)
		{
			Display.getDisplay( this ).setCurrent( mainCanvas );
			// serviceRepaints paints the main canvas before the level and asset loading that
			// follows.
			mainCanvas.serviceRepaints();
			mainCanvas.loadLevel( 0 );
			resources = new Assets();
			started = true;
		}

		MainMenu mainMenu = new MainMenu( this );
		Display.getDisplay( this ).setCurrent( mainMenu );
	}

	
	void showOptions()
	{
		OptionsForm optionsForm = new OptionsForm( this );
		Display.getDisplay( this ).setCurrent( optionsForm );
	}


	void showScores()
	{
		HighScoreForm highScoreForm = new HighScoreForm();
		Display.getDisplay( this ).setCurrent( highScoreForm );
	}

	
	void showHelp()
	{
		HelpForm helpForm = new HelpForm();
		Display.getDisplay( this ).setCurrent( helpForm );
	}

	void showSplash()
	{
		SplashScreen splashScreen = new SplashScreen( this );
		Display.getDisplay( this ).setCurrent( splashScreen );
	}
}
