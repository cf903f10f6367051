import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends FullCanvas implements Runnable {
	
	private static final String WEBSITE = "www.gamestudio.example";
	private static final String COPYRIGHT = "copyright 2003";

	private int width;
	private int height; 
	
	// Our two image buffers to be used for double buffering.
	int fade;
	Image bufferA;
	Graphics graphicsA;
	Image bufferB;
	Graphics graphicsB;

	Image logo;
	boolean flip = false;

	// Unused.
	private Graphics spareGraphicsA;
	private Graphics spareGraphicsB;

	// Precalculates the X coordinates to use for each of the 2
	// strings and the image.
	private int logoX;
	private int websiteX;
	private int copyrightX;

	// The font to use for the string output.
	Font font;

	F16MIDlet midlet;
	

	public SplashScreen(F16MIDlet midlet) {
		this.midlet = midlet;
		fade = 255;

		width = getWidth();
		height = getHeight();

		// Create 2 buffers and get references to corresponding Graphics
		bufferA = Image.createImage(width, height);
		graphicsA = bufferA.getGraphics();
		bufferB = Image.createImage(width, height);
		graphicsB = bufferB.getGraphics();

		// Load the logo image into a member variable.
		logo = Assets.loadImage("Logos");

		// Create the font to use for output and calculate the centered
		// X positions of the strings.
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// The logo is placed 30 pixels left of centre.
		logoX = (width / 2) - 30;
		websiteX = (width - font.stringWidth(WEBSITE)) / 2;
		copyrightX = (width - font.stringWidth(COPYRIGHT)) / 2;

		graphicsA.setFont(font);
		graphicsB.setFont(font);

		// Start our animation thread.
		new Thread(this).start();
	}
	
	/**
	 * The background flashes red for fade 246-255, blue for 236-245 and green for 226-235, then
	 * stays black.
	 */
	private void setFadeColor(Graphics g)
	{
		// Set the colour to draw on the off-screen graphics
		// for each frame of the fade in.
		if (fade > 245) g.setColor(fade, 30, 30);
		else if (fade > 235) g.setColor(30, 30, fade);
		else if (fade > 225) g.setColor(30, fade, 30);
		else g.setColor(0, 0, 0);
	}

	public void renderFrame() {
		// Draws the current fade frame into one of the two buffers.
		if (flip) {
			setFadeColor(graphicsA);
			graphicsA.fillRect(0, 0, width, height);

			// The logo appears only after the colour flashes, once fade drops below 225.
			if (fade < 225) graphicsA.drawImage(logo, logoX, 0, Graphics.TOP | Graphics.LEFT);

			if ((fade > 130) && (fade < 200)) {
				graphicsA.setColor(255, 255, 255);
				graphicsA.drawString(COPYRIGHT, copyrightX, 55, Graphics.TOP | Graphics.LEFT);
			}

			// The website text brightens as fade falls: black at 255, white at 0.
			graphicsA.setColor((255 - fade), (255 - fade), (255 - fade));
			graphicsA.drawString(WEBSITE, websiteX, 40, Graphics.TOP | Graphics.LEFT);
		} else {
			setFadeColor(graphicsB);
			graphicsB.fillRect(0, 0, width, height);

			if (fade < 225) graphicsB.drawImage(logo, logoX, 0,
						Graphics.TOP | Graphics.LEFT);

			if ((fade > 130) && (fade < 200)) {
				graphicsB.setColor(255, 255, 255);
				graphicsB.drawString(COPYRIGHT, copyrightX, 55, Graphics.TOP | Graphics.LEFT);
			}

			graphicsB.setColor((255 - fade), (255 - fade), (255 - fade));
			graphicsB.drawString(WEBSITE, websiteX, 40, Graphics.TOP | Graphics.LEFT);
		}
	}

	
	public void paint(Graphics g) {
		renderFrame();
		if (flip) {
			g.drawImage(bufferB, 0, 0, Graphics.TOP | Graphics.LEFT);
			flip = false;
		} else {
			g.drawImage(bufferA, 0, 0, Graphics.TOP | Graphics.LEFT);
			flip = true;
		}
	}



	// Any key press skips the fade.
	protected void keyPressed(int keyCode) {
		// The run loop decrements this to 0 on its next pass and then opens the main menu.
		fade = 1;
	
	}

	// Runs the fade animation, then shows the main menu.
	public void run() {
		try {
			// 255 frames of at least 10 ms each: about 2.5 s plus painting time.
			while (fade > 0)
			{
				// Next frame please.
				fade--;
				repaint();

				// Ensures the paint method is called immediately.
				serviceRepaints();

				// Wait to ensure a smooth slow fade.
				Thread.sleep(10);
			}
		} catch (InterruptedException ex) {}

		F16MIDlet.instance.showMainMenu();
	}
}
