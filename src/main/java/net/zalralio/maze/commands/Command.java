package net.zalralio.maze.commands;

import android.content.Context;

import java.util.Collection;
import java.util.TreeMap;

import net.zalralio.maze.model.Details;

/**
 * The commands used by the game
 * 
 */
public abstract class Command implements Details {

	/**
	 * The TreeMap keeps names sorted, so getCommandNames() lists "_finish" before "bag", because
	 * '_' (95) sorts before 'a' (97).
	 */
	private static TreeMap<String, Command> commands = new TreeMap<String, Command>();

	private String name;
	private String description;
	private boolean result; // Define if is going to use this command in real
							// time
	private boolean hidden;

	// Creates all the commands
	static {

		// Commands
		Command exitCmd = new CommandExit();
		Command whoCmd = new CommandWho();
		Command goCmd = new CommandGo();
		Command bagCmd = new CommandBag();
		Command letCmd = new CommandLet();
		Command lapseCmd = new CommandLapse();
		Command takeCmd = new CommandTake();
		Command whereCmd = new CommandWhere();
		Command showCmd = new CommandShow();
		Command moreCmd = new CommandMore();
		Command useCmd = new CommandUse();

		// Each command is keyed by its own getName(). A second command with the same name would
		// replace the first.
		commands.put(exitCmd.getName(), exitCmd);
		commands.put(whoCmd.getName(), whoCmd);
		commands.put(goCmd.getName(), goCmd);
		commands.put(bagCmd.getName(), bagCmd);
		commands.put(letCmd.getName(), letCmd);
		commands.put(lapseCmd.getName(), lapseCmd);
		commands.put(takeCmd.getName(), takeCmd);
		commands.put(whereCmd.getName(), whereCmd);
		commands.put(showCmd.getName(), showCmd);
		commands.put(moreCmd.getName(), moreCmd);
		commands.put(useCmd.getName(), useCmd);

		// _Commands

		Command finishCmd = new CommandFinish();
		Command unknownCmd = new CommandUnknown();
		// Registered like the others, so it can be reached by name. The hidden flag is set in its
		// constructor.
		commands.put(finishCmd.getName(), finishCmd);
		commands.put(unknownCmd.getName(), unknownCmd);
	}

	/**
	 * The registered commands
	 * @return Commands list
	 */
	private static TreeMap<String, Command> getCommands() {
		return commands;
	}

	/**
	 * Returns the command by the command name
	 * @param name
	 * @return command if exists, else the "unknown" command
	 */
	private static Command getCommand(String name) {
		// The name is lowercased before lookup, so "GO" finds "go". Keys must be lowercase to
		// match, and a null name throws NullPointerException. Unmatched names fall back to the
		// entry under "unknown".
		Command command = commands.get(name.toLowerCase());
		// para atrapar todas
		command = (command == null ? commands.get("unknown") : command);
		return command;
	}

	/**
	 * Collection of all the commands from an interaction
	 * 
	 * @return Collection of commands from an interaction
	 */
	protected static Collection<Command> getCommandNames() {
		return getCommands().values();
	}

	/**
	 * Execute the command selected
	 * 
	 * @param c The given context
	 * @param s the given string command
	 * @param e the given string object related
	 * @return The return value from execute method
	 */
	public static boolean execute(Context c, String s, String e) {
		// Same as the four-argument form with hidden false.
		return execute(c, s, e, false);
	}

	/**
	 * Execute the command selected
	 * 
	 * @param c The given context
	 * @param s the given string command
	 * @param e the given string object related
	 * 
	 * @return The return value from execute method
	 */
	public static boolean execute(Context c, String s, String e, boolean hidden) {
		Command cmd = Command.getCommand(s);
		// Passes the command's own result through. Exit and _finish return true, and every other
		// command shown returns false.
		return cmd.execute(e, c);
	}

	/**
	 * Defaults to result false and hidden false.
	 */
	protected Command(String name, String desc) {
		this(name, desc, false);
	}

	protected Command(String name, String desc, boolean result) {
		this(name, desc, result, false);
	}

	protected Command(String name, String desc, boolean result, boolean hidden) {
		this.setName(name);
		this.setDescription(desc);
		this.setResult(result);
		this.setHidden(hidden);

	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public abstract boolean execute(String cmdline, Context c);

	public boolean isResult() {
		return result;
	}

	private void setResult(boolean result) {
		this.result = result;
	}

	public boolean isHidden() {
		return hidden;
	}

	private void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

}
