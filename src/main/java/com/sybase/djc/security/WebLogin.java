/*
 * Command-line login tool. It takes host:port and then a user name and password, either from the
 * arguments or from console prompts. It runs the WshClient "login" command and prints its
 * messages. On success it saves the name and password for that server through DataProtection. The
 * process always ends through System.exit: 0 on success, 1 on usage errors or failure.
 */
package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.wsh.client.WshClient;

public abstract class WebLogin {

	public static final Component component = new Component(WebLogin.class);

	public static WebLogin getInstance() {
		return (WebLogin)component.getInstance();
	}

	public static void main(String[] args)
	throws Exception {
		getInstance().run(args);
	}

	protected abstract String formatUsage();

	public void run(String[] args)
	throws Exception {

		// Read command line arguments.
		if(args.length < 1) {
			System.out.println(formatUsage());
			System.exit(1);
		}

		// Extract hostname and port.
		String server = args[0];
		if((server.length() == 0) || server.equalsIgnoreCase("-help")) {
			System.out.println(formatUsage());
			System.exit(1);
		}

		// Get username and password from command line or user input.
		String username;
		String password;
		// Only exactly three arguments skip the prompts; any other count asks for both the name
		// and the password.
		if(args.length != 3) {
			System.out.print("Username: ");
			System.out.flush();
			StringBuffer ub = new StringBuffer();
			int c;
			while(true) {
				// Reads until a newline or end of input, skipping '\r', with each byte taken as
				// one char.
				c = System.in.read();
				if(c == '\r') {
					continue;
				}
				if(c == '\n' || c == -1) {
					username = ub.toString();
					break;
				}
				ub.append((char)c);
			}
			System.out.print("Password: ");
			System.out.flush();
			password = PasswordReader.getInstance().readPassword();
			// A null password ends the tool with status 1.
			if(password == null) {
				System.exit(1);
			}
		}
		else {
			username = args[1];
			// A user name starting with '-' is treated as an option, so the usage text is printed
			// instead.
			if(username.startsWith("-")) {
				System.out.println(formatUsage());
				System.exit(1);
			}
			password = args[2];
		}

		// Log in to web server and open session.
		StringBuffer loginMessages = new StringBuffer();
		boolean ok = WshClient.getInstance().run(server, username, password, "login", loginMessages);
		System.out.println(loginMessages);
		if(ok) {
			// The saved credentials are keyed by the server string as given on the command line.
			DataProtection.setUsername(server, username);
			DataProtection.setPassword(server, username, password);
			System.exit(0);
		}
		else {
			System.exit(1);
		}
	}
}
