// Stands in for the bank's web page that hosts the applet: no applet host runs here, so this
// window holds a new CreditosVenAWT, calls init() and start(), and, when it is closed, prints
// what the page's script reads from the applet, then exits.
// Run: java -cp target/classes stubs/AppletHost.java

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import creditos.CreditosVenAWT;

public class AppletHost {
	public static void main(String[] args) {
		final Frame frame = new Frame("Creditos-V");
		final CreditosVenAWT applet = new CreditosVenAWT();
		frame.add(applet);
		applet.init();
		applet.start();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				System.out.println("getRFC: " + applet.getRFC());
				System.out.println("appEnviaCadOriginal: " + applet.appEnviaCadOriginal());
				System.out.println("appEnviaDatos: " + applet.appEnviaDatos());
				System.out.println("appEnviaImpresion: " + applet.appEnviaImpresion());
				System.out.println("getXMLValue: " + applet.getXMLValue());
				frame.dispose();
				System.exit(0);
			}
		});
		// The size that the page's applet tag gives it.
		frame.setSize(780, 260);
		frame.setVisible(true);
	}
}
