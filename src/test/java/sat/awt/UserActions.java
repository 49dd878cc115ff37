package sat.awt;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;

/**
 * What a person does on the forms: finds a field by its label or a button by its text, presses
 * the button, releases a key on a field, and answers the next OptionPaneSAT that shows. Each
 * action runs on the event queue, as the toolkit runs it.
 */
public class UserActions extends Thread {
	private final String answer;
	private String message;

	private UserActions(String answer) {
		this.answer = answer;
		setDaemon(true);
	}

	/** The component that follows the label with this text, or the button with this text. */
	public static Component find(Container container, String text) {
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof Label && text.equals(((Label) components[i]).getText())) {
				return components[i + 1];
			}
			if (components[i] instanceof Button && text.equals(((Button) components[i]).getLabel())) {
				return components[i];
			}
			if (components[i] instanceof Container) {
				Component found = find((Container) components[i], text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static void onEventQueue(Runnable action) {
		try {
			EventQueue.invokeAndWait(action);
		} catch (InvocationTargetException exception) {
			throw new RuntimeException(exception.getCause());
		} catch (InterruptedException exception) {
			throw new RuntimeException(exception);
		}
	}

	public static void press(Container container, String text) {
		final Button button = (Button) find(container, text);
		final ActionEvent event = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, text);
		onEventQueue(() -> {
			for (ActionListener listener : button.getActionListeners()) {
				listener.actionPerformed(event);
			}
		});
	}

	public static void release(TextField field) {
		final KeyEvent event = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0');
		onEventQueue(() -> {
			for (KeyListener listener : field.getKeyListeners()) {
				listener.keyReleased(event);
			}
		});
	}

	/**
	 * Waits, beside the caller, for the next OptionPaneSAT to show, keeps its message and presses
	 * the button with this text, or closes its window when the text is null.
	 */
	public static UserActions answer(String button) {
		UserActions person = new UserActions(button);
		person.start();
		return person;
	}

	/** The message of the dialog answered, its lines joined by "\n"; null when none showed. */
	public String message() throws InterruptedException {
		join();
		return message;
	}

	public void run() {
		try {
			for (int wait = 0; wait < 500; wait++) {
				for (Window window : Window.getWindows()) {
					if (window instanceof OptionPaneSAT && window.isShowing()) {
						message = lines(window).substring(1);
						Thread.sleep(100);
						if (answer == null) {
							onEventQueue(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
						} else {
							press(window, answer);
						}
						return;
					}
				}
				Thread.sleep(20);
			}
		} catch (InterruptedException exception) {
		}
	}

	private static String lines(Container container) {
		String lines = "";
		for (Component component : container.getComponents()) {
			if (component instanceof Label && ((Label) component).getText().length() > 0) {
				lines += "\n" + ((Label) component).getText();
			} else if (component instanceof Container) {
				lines += lines((Container) component);
			}
		}
		return lines;
	}
}
