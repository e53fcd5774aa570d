package com.sybase.djc.security;

import com.sybase.djc.Component;

/**
 * Program to log out of a web domain.
 */
public abstract class WebLogout {

	/**
	 * Our own component.
	 */
	public static final Component component = new Component(WebLogout.class);

	/**
	 * Get the WebLogout instance.
	 *
	 * @return
	 *      The WebLogout instance which may be this class or a
	 * 		subclass thereof.
	 */
	public static WebLogout getInstance() {
		// The cast fails with ClassCastException if the component yields anything other than a
		// WebLogout, such as when a subclass is misconfigured.
		return (WebLogout) component.getInstance();
	}

	/**
	 * Runs the logout process.
	 *
	 * @param args
	 *		arguments, first argument is host:port.
	 * @throws Exception
	 *		If an error occurs.
	 */
	public static void main(String[] args) throws Exception {
		getInstance().run(args);
	}

	/**
	 * Runs the logout process.
	 *
	 * @param args
	 *		arguments, first argument is host:port.
	 * @throws Exception
	 *		If an error occurs.
	 */
	public void run(String args[]) throws Exception {

		// Both a missing argument and an empty or "-help" first argument print usage and exit with
		// status 1; later arguments are ignored.
		if (args.length < 1) {
			System.out.println(formatUsage());
			System.exit(1);
		}
		String hostPort = args[0];
		if (hostPort.length() == 0 || hostPort.equalsIgnoreCase("-help")) {
			System.out.println(formatUsage());
			System.exit(1);
		}

		// Get the username registered.
		String username = DataProtection.getUsername(hostPort);
		// Exiting here leaves stored data untouched, so logging out twice reports not logged in
		// the second time.
		if (username == null) {
			// There isn't any username registered, so exit out.
			System.out.println(formatNotLoggedIn());
			System.exit(1);
		} else {
			// Remove both the username and password so that subsequent
			// client sessions cannot access them
			DataProtection.removeUsername(hostPort);
			// The password is keyed by host and username, so the username must be read before it
			// is removed.
			DataProtection.removePassword(hostPort, username);
			System.out.println(formatLoggedOut());
		}
	}

	/**
	 * Logout usage.
	 */
	protected abstract String formatUsage();

	/**
	 * Logout successful.
	 */
	protected abstract String formatLoggedOut();

	/**
	 * Not logged in.
	 */
	protected abstract String formatNotLoggedIn();
}
