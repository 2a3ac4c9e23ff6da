/*
 * Target of an action: lists the usables it accepts, checks one, and reports and triggers its use.
 */
package net.zalralio.maze.model.objects;

import java.util.List;

import net.zalralio.maze.model.Details;
import net.zalralio.maze.model.walkers.Actor;

public interface Manipulable extends Details {
	List<Usable> usableWith();
	boolean canBeUsedBy(Usable element);
	boolean isUsed();
	boolean useIt();
	Actor getActor();
}
