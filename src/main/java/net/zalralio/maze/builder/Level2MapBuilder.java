/*
 * Builds the second level's dungeon as a graph of rooms and hands back the starting cell.
 * createMap first creates every item, walker and room, then wires them together with doors and
 * places contents, passing each room to the inherited add method. Doors are created with two rooms
 * and optional key items, and are attached to the first room by a compass setter. Dark rooms are
 * switched off and given the candle, which the player is handed at the start. goal and intro
 * supply the level's localized texts, and builder returns a fresh instance.
 */
package net.zalralio.maze.builder;

import android.content.Context;

import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.objects.Door;
import net.zalralio.maze.model.objects.Manipulable;
import net.zalralio.maze.model.objects.Usable;
import net.zalralio.maze.model.places.MapBuilderError;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.walkers.Ghost;
import net.zalralio.maze.model.walkers.Goblin;
import net.zalralio.maze.model.walkers.Rat;
import net.zalralio.maze.model.walkers.User;

/**
 * Level builder whose only state lives in the MapBuilder base; every method here reads strings
 * through the supplied Context, so a valid Context must be passed to each call.
 */
public class Level2MapBuilder extends MapBuilder {

    /**
     * Creates all objects up front, then connects them inside one try block; the returned room is
     * the entry point of the level.
     */
    @Override
    public Room createMap(Context c) {
        // Each of these 22 items is produced by a factory inherited from MapBuilder and is created
        // once here, so a name like gavel or poison refers to a single object wherever it is used
        // below.
        Usable guillotine = createGuillotine(c);
        Usable gavel = createGavel(c);
        Usable club = createClub(c);
        Usable bough = createBough(c);
        Usable shackles = createShackles(c);
        Usable handcuffs = createHandCuffs(c);
        Usable spikes = createSpikes(c);
        Usable flour = createFlour(c);
        Usable candle = createCandle(c);
        Usable mirror = createMirror(c);
        Usable chair = createChair(c);
        Usable table = createTable(c);
        Usable spoon = createSpoon(c);
        Usable cup = createCup(c);
        Usable fork = createFork(c);
        Usable bed = createBed(c);
        Usable torch = createTorch(c);
        Usable poison = createPoison(c);
        Usable key1 = createSilverKey(c);
        Usable key2 = createGoldenKey(c);
        Usable keyMaster = createMasterKey(c);
        Usable soap1 = createSoap(c);
        // The trailing arguments after name and description are the items each goblin receives.
        // They are the same objects created above, so gavel goes to goblin1, 2, 3, 7 and 8 and is
        // also placed in corridor1, and poison goes to goblin1, 4, 7 and 10 and is also placed in
        // the kitchen.
        Manipulable goblin1 = new Goblin(c.getString(R.string.map_general_enemy_goblin), c.getString(R.string.map_general_walker_description_goblin), gavel, poison);
        Manipulable goblin2 = new Goblin(c.getString(R.string.map_general_enemy_goblin), c.getString(R.string.map_general_walker_description_goblin), gavel);
        Manipulable goblin3 = new Goblin(c.getString(R.string.map_general_enemy_goblin), c.getString(R.string.map_general_walker_description_goblin), gavel);
        Manipulable goblin4 = new Goblin(c.getString(R.string.map_general_enemy_goblin), c.getString(R.string.map_general_walker_description_goblin), club, poison);
        Manipulable goblin5 = new Goblin(c.getString(R.string.map_general_enemy_goblin), c.getString(R.string.map_general_walker_description_goblin), club, spikes);
        Manipulable goblin6 = new Goblin(c.getString(R.string.map_general_enemy_goblin), c.getString(R.string.map_general_walker_description_goblin), club);
        Manipulable goblin7 = new Goblin(c.getString(R.string.map_general_enemy_goblin), c.getString(R.string.map_general_walker_description_goblin), gavel, poison, spikes);
        Manipulable goblin8 = new Goblin(c.getString(R.string.map_general_enemy_goblin), c.getString(R.string.map_general_walker_description_goblin), gavel, club);
        Manipulable goblin9 = new Goblin(c.getString(R.string.map_general_enemy_goblin), c.getString(R.string.map_general_walker_description_goblin), club);
        Manipulable goblin10 = new Goblin(c.getString(R.string.map_general_enemy_goblin), c.getString(R.string.map_general_walker_description_goblin), poison);

        // The three rats share one name string but each gets its own description resource.
        Manipulable rat1 = new Rat(c.getString(R.string.map_general_enemy_rat), c.getString(R.string.map_general_walker_description_rat1));
        Manipulable rat2 = new Rat(c.getString(R.string.map_general_enemy_rat), c.getString(R.string.map_general_walker_description_rat2));
        Manipulable rat3 = new Rat(c.getString(R.string.map_general_enemy_rat), c.getString(R.string.map_general_walker_description_rat3));

        // Two ghosts, again sharing a name and differing only by description.
        Manipulable ghost1 = new Ghost(c.getString(R.string.map_general_enemy_ghost), c.getString(R.string.map_general_walker_description_ghost1));
        Manipulable ghost2 = new Ghost(c.getString(R.string.map_general_enemy_ghost), c.getString(R.string.map_general_walker_description_ghost2));
        // Body parts, blood and the prisoner come from base-class factories, like the items above,
        // so they can be placed in several rooms as one instance each.
        Manipulable torso = createTorso(c);
        Manipulable head = createHumanHead(c);
        Manipulable arms = createHumanArms(c);
        Usable blood = createBlood(c);
        Manipulable prisoner = createPrisoner(c);
        // The starting cell uses a level-specific description, while cells 2 to 8 share one
        // general description; only the variable name tells them apart.
        Room cell = new Room(c.getString(R.string.map_general_place_name_cell), c.getString(R.string.map02_place_description_cell));
        Room cell2 = new Room(c.getString(R.string.map_general_place_name_cell), c.getString(R.string.map_general_place_description_cell_general));
        Room cell3 = new Room(c.getString(R.string.map_general_place_name_cell), c.getString(R.string.map_general_place_description_cell_general));
        Room cell4 = new Room(c.getString(R.string.map_general_place_name_cell), c.getString(R.string.map_general_place_description_cell_general));
        Room cell5 = new Room(c.getString(R.string.map_general_place_name_cell), c.getString(R.string.map_general_place_description_cell_general));
        Room cell6 = new Room(c.getString(R.string.map_general_place_name_cell), c.getString(R.string.map_general_place_description_cell_general));
        Room cell7 = new Room(c.getString(R.string.map_general_place_name_cell), c.getString(R.string.map_general_place_description_cell_general));
        Room cell8 = new Room(c.getString(R.string.map_general_place_name_cell), c.getString(R.string.map_general_place_description_cell_general));
        // tortureRoom1 and tortureRoom2 share the first torture description, and tortureRoom3 uses
        // the second one.
        Room tortureRoom1 = new Room(c.getString(R.string.map_general_place_name_torture), c.getString(R.string.map_general_place_description_torture1));
        Room tortureRoom2 = new Room(c.getString(R.string.map_general_place_name_torture), c.getString(R.string.map_general_place_description_torture1));
        Room tortureRoom3 = new Room(c.getString(R.string.map_general_place_name_torture), c.getString(R.string.map_general_place_description_torture2));
        // The 25 corridors, including the B variants, share one name. Only corridors 1 to 3, 4 and
        // 22 have their own descriptions, and 4 and 22 share the one for corridors lined with
        // cells.
        Room corridor1 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor1));
        Room corridor2 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor2));
        Room corridor3 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor3));
        Room corridor4 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_cells));
        Room corridor5 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor6 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor7 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor8 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor9 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor10 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor11 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor12 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor13 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor14 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor14B = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor15 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor15B = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor16 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor17 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor18 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor19 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor20 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor20B = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor21 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_generic));
        Room corridor22 = new Room(c.getString(R.string.map_general_place_name_corridor), c.getString(R.string.map02_place_description_corridor_cells));
        Room guardsroom1 = new Room(c.getString(R.string.map_general_place_name_guardsroom), c.getString(R.string.map02_place_description_guardsroom));
        Room guardsroom2 = new Room(c.getString(R.string.map_general_place_name_guardsroom), c.getString(R.string.map02_place_description_guardsroom));
        // guardsroom3 is the only room built with the three-argument constructor that takes an
        // extra true flag; the other rooms use the two-argument form.
        Room guardsroom3 = new Room(c.getString(R.string.map_general_place_name_guardsroom), c.getString(R.string.map02_place_description_guardsroom), true);
        Room bathroom2 = new Room(c.getString(R.string.map_general_place_name_bathroom), c.getString(R.string.map_general_place_description_bathroom1));
        Room deposit = new Room(c.getString(R.string.map_general_place_name_deposit), c.getString(R.string.map02_place_description_deposit));
        Room store1 = new Room(c.getString(R.string.map_general_place_name_generalstore), c.getString(R.string.map02_place_description_generalstore));
        Room kitchen = new Room(c.getString(R.string.map_general_place_name_kitchen), c.getString(R.string.map02_place_description_kitchen));
        Room dinner = new Room(c.getString(R.string.map_general_place_name_dinnerroom), c.getString(R.string.map02_place_description_dinnerroom));

        /**
         * Connections
         */
        try {
            // The door message is fetched once and passed to every one of the 49 doors built
            // below.
            String doorMessage = c.getString(R.string.dialog_message_door);
            // Start the game
            Door d = new Door(doorMessage, cell, corridor1, key1);
            // Only the first room's setter is called for each door; cell gets its west exit here
            // and corridor1 is given no setter call for this door anywhere in the method.
            cell.setWest(d);
            // Rooms that are switched off are each given the candle with addUsableWith right
            // afterwards. The same pair is repeated for cell2, corridor19, cell8, cell5,
            // corridor17 and corridor8.
            cell.turnLightsOff();
            cell.add(key1);
            cell.addUsableWith(candle);
            cell.add(club);
            // The base class collects rooms through add; every room created above is passed to it
            // once somewhere in this block.
            add(cell);
            add(corridor1);
            // A static call on User hands the candle to the player state while the map is still
            // being built, before the first room is returned.
            User.currentTake(candle);
            Door d2 = new Door(doorMessage, corridor1, corridor2);
            Door d3 = new Door(doorMessage, corridor1, corridor3);
            // corridor1 branches three ways: north to corridor2, south to corridor3 and west to
            // tortureRoom1.
            Door d4 = new Door(doorMessage, corridor1, tortureRoom1);
            corridor1.setNorth(d2);
            corridor1.setSouth(d3);
            corridor1.setWest(d4);
            corridor1.add(rat1);
            corridor1.add(gavel);
            // The single blood object is added to five rooms: corridor1, tortureRoom1, corridor22,
            // tortureRoom3 and tortureRoom2.
            corridor1.add(blood);
            tortureRoom1.add(handcuffs);
            tortureRoom1.add(bough);
            tortureRoom1.add(head);
            tortureRoom1.add(torso);
            tortureRoom1.add(blood);
            tortureRoom1.add(goblin1);
            tortureRoom1.add(torch);
            tortureRoom1.add(spikes);
            // keyMaster starts in tortureRoom1, and the same object is passed to five doors: d10,
            // d11, d26, d34 and d44.
            tortureRoom1.add(keyMaster);
            add(corridor2);
            add(corridor3);
            add(tortureRoom1);
            // corridor2 leads east to corridor5 and west to guardsroom1; corridor5 is later
            // reached again from corridor6 through d47, closing a loop.
            Door d5 = new Door(doorMessage, corridor2, corridor5);
            Door d6 = new Door(doorMessage, corridor2, guardsroom1);
            corridor2.setEast(d5);
            corridor2.setWest(d6);
            guardsroom1.add(goblin4);
            add(guardsroom1);
            add(corridor5);
            // cell4 is the target of three doors, d7 from guardsroom1, d19 from corridor22 and d46
            // from guardsroom2, and none of them carries a key argument.
            Door d7 = new Door(doorMessage, guardsroom1, cell4);
            guardsroom1.setWest(d7);
            Door d8 = new Door(doorMessage, corridor3, cell2);
            Door d9 = new Door(doorMessage, corridor3, corridor4);
            corridor3.setEast(d8);
            corridor3.setSouth(d9);
            // cell2 is a dark cell holding the prisoner and key2; key2 is needed only as the
            // second key argument of d11.
            cell2.add(prisoner);
            cell2.add(rat2);
            cell2.add(bed);
            cell2.add(table);
            cell2.add(cup);
            cell2.add(key2);
            cell2.turnLightsOff();
            cell2.addUsableWith(candle);
            add(cell2);
            add(corridor4);
            // d10 passes keyMaster, which lies in tortureRoom1 off corridor1, so this southern
            // route is tied to fetching that item first.
            Door d10 = new Door(doorMessage, corridor4, corridor19, keyMaster);
            corridor4.setSouth(d10);
            corridor4.add(flour);
            add(corridor19);
            // d11 is the only door given two key arguments, keyMaster and key2, in that order.
            Door d11 = new Door(doorMessage, corridor19, corridor20B, keyMaster, key2);
            corridor19.setWest(d11);
            corridor19.turnLightsOff();
            corridor19.addUsableWith(candle);
            add(corridor20B);
            // corridor20B forks north to corridor20, towards the cells, kitchen and dining room,
            // and west to corridor21, towards the long western corridor chain.
            Door d12 = new Door(doorMessage, corridor20B, corridor20);
            Door d13 = new Door(doorMessage, corridor20B, corridor21);
            corridor20B.setNorth(d12);
            corridor20B.setWest(d13);
            add(corridor20);
            Door d14 = new Door(doorMessage, corridor20, cell7);
            Door d15 = new Door(doorMessage, corridor20, cell8);
            Door d16 = new Door(doorMessage, corridor20, corridor22);
            // corridor20 reaches corridor22 to the north, cell8 to the west and cell7 to the east;
            // the setters are called in a different order from the door creation, which changes
            // nothing because each uses its own direction.
            corridor20.setNorth(d16);
            corridor20.setWest(d15);
            corridor20.setEast(d14);
            cell8.turnLightsOff();
            cell8.addUsableWith(candle);
            add(cell7);
            add(cell8);
            add(corridor22);
            Door d17 = new Door(doorMessage, corridor22, kitchen);
            Door d18 = new Door(doorMessage, corridor22, dinner);
            Door d19 = new Door(doorMessage, corridor22, cell4);
            corridor22.setWest(d18);
            corridor22.setEast(d17);
            // corridor22 links north into cell4, which joins this branch to the guardsroom doors
            // that also end there.
            corridor22.setNorth(d19);
            // torso, like blood, is the same object already placed in tortureRoom1 and later in
            // tortureRoom3.
            corridor22.add(torso);
            corridor22.add(blood);
            dinner.add(goblin5);
            // cup is the same object already put into cell2.
            dinner.add(cup);
            dinner.add(fork);
            dinner.add(spoon);
            // The poison placed in the kitchen is the same object given to four goblins.
            kitchen.add(poison);
            add(kitchen);
            add(dinner);
            add(cell4);
            Door d20 = new Door(doorMessage, corridor21, corridor16);
            corridor21.setNorth(d20);
            corridor21.add(goblin7);
            add(corridor21);
            add(corridor16);
            // From corridor16 the chain runs north to corridor14, which splits east to corridor15
            // and west to corridor14B.
            Door d21 = new Door(doorMessage, corridor16, corridor14);
            corridor16.setNorth(d21);
            corridor16.add(rat3);
            add(corridor14);
            Door d22 = new Door(doorMessage, corridor14, corridor15);
            Door d23 = new Door(doorMessage, corridor14, corridor14B);
            corridor14.setEast(d22);
            corridor14.setWest(d23);
            add(corridor15);
            add(corridor14B);
            Door d24 = new Door(doorMessage, corridor14B, corridor13);
            Door d25 = new Door(doorMessage, corridor14B, corridor17);
            // cell5 is reached by two doors: d26 from corridor14B with keyMaster, and d28 from
            // corridor18 with no key argument.
            Door d26 = new Door(doorMessage, corridor14B, cell5, keyMaster);
            corridor14B.setNorth(d24);
            corridor14B.setSouth(d26);
            corridor14B.setWest(d25);
            cell5.turnLightsOff();
            cell5.addUsableWith(candle);
            add(corridor13);
            add(corridor17);
            add(cell5);
            // corridor17 is dark and guarded by goblin9, and leads south to corridor18 and on to
            // guardsroom3 and cell5.
            Door d27 = new Door(doorMessage, corridor17, corridor18);
            corridor17.setSouth(d27);
            corridor17.add(goblin9);
            corridor17.turnLightsOff();
            corridor17.addUsableWith(candle);
            add(corridor18);
            Door d28 = new Door(doorMessage, corridor18, cell5);
            Door d29 = new Door(doorMessage, corridor18, guardsroom3);
            corridor18.setSouth(d29);
            corridor18.setEast(d28);
            corridor18.add(goblin10);
            guardsroom3.add(goblin8);
            // chair is the same object that is also added to tortureRoom3 below.
            guardsroom3.add(chair);
            guardsroom3.add(mirror);
            add(guardsroom3);
            // corridor15 leads north to corridor15B, which branches west to corridor11 and east to
            // tortureRoom3.
            Door d30 = new Door(doorMessage, corridor15, corridor15B);
            corridor15.setNorth(d30);
            add(corridor15B);
            Door d31 = new Door(doorMessage, corridor15B, corridor11);
            Door d32 = new Door(doorMessage, corridor15B, tortureRoom3);
            corridor15B.setWest(d31);
            corridor15B.setEast(d32);
            add(corridor11);
            // tortureRoom3 opens north into cell6, which gets no door setter of its own.
            Door d33 = new Door(doorMessage, tortureRoom3, cell6);
            tortureRoom3.setNorth(d33);
            // rat1, head, handcuffs, torso, chair and blood here are the same instances already
            // placed in earlier rooms. The method passes the objects themselves and makes no
            // copies.
            tortureRoom3.add(rat1);
            tortureRoom3.add(head);
            tortureRoom3.add(arms);
            tortureRoom3.add(blood);
            tortureRoom3.add(goblin2);
            // ghost1 is added here and again to corridor10 further down.
            tortureRoom3.add(ghost1);
            tortureRoom3.add(guillotine);
            tortureRoom3.add(handcuffs);
            tortureRoom3.add(torso);
            tortureRoom3.add(chair);
            add(cell6);
            add(tortureRoom3);
            // corridor13 is joined to corridor12 by d34, which carries keyMaster, while corridor11
            // reaches corridor12 through d35 with no key argument.
            Door d34 = new Door(doorMessage, corridor13, corridor12, keyMaster);
            corridor13.setNorth(d34);
            add(corridor12);
            Door d35 = new Door(doorMessage, corridor11, corridor12);
            Door d36 = new Door(doorMessage, corridor11, corridor8);
            corridor11.setNorth(d36);
            corridor11.setWest(d35);
            add(corridor8);
            // corridor8 is dark and splits west to corridor9 and east to corridor7.
            Door d37 = new Door(doorMessage, corridor8, corridor9);
            Door d38 = new Door(doorMessage, corridor8, corridor7);
            corridor8.setWest(d37);
            corridor8.setEast(d38);
            corridor8.turnLightsOff();
            corridor8.addUsableWith(candle);
            add(corridor9);
            add(corridor7);
            // corridor9 continues west to corridor10 and north to the bathroom, whose only content
            // is the soap.
            Door d39 = new Door(doorMessage, corridor9, corridor10);
            Door d40 = new Door(doorMessage, corridor9, bathroom2);
            corridor9.setWest(d39);
            corridor9.setNorth(d40);
            bathroom2.add(soap1);
            add(corridor10);
            add(bathroom2);
            // corridor10 leads north to the store, the last room on this branch.
            Door d41 = new Door(doorMessage, corridor10, store1);
            corridor10.setNorth(d41);
            corridor10.add(ghost1);
            add(store1);
            Door d42 = new Door(doorMessage, corridor7, deposit);
            Door d43 = new Door(doorMessage, corridor7, guardsroom2);
            // d44 ties corridor7 to corridor6 and carries keyMaster, which makes it the fifth and
            // last door taking that item.
            Door d44 = new Door(doorMessage, corridor7, corridor6, keyMaster);
            corridor7.setNorth(d42);
            corridor7.setEast(d44);
            corridor7.setSouth(d43);
            // rat2 is the same object already placed in cell2.
            corridor7.add(rat2);
            guardsroom2.add(goblin6);
            deposit.add(ghost2);
            add(deposit);
            add(guardsroom2);
            add(corridor6);
            // guardsroom2 opens south into tortureRoom2 and east into cell4.
            Door d45 = new Door(doorMessage, guardsroom2, tortureRoom2);
            Door d46 = new Door(doorMessage, guardsroom2, cell4);
            guardsroom2.setSouth(d45);
            guardsroom2.setEast(d46);
            tortureRoom2.add(goblin3);
            tortureRoom2.add(blood);
            tortureRoom2.add(rat1);
            tortureRoom2.add(shackles);
            add(tortureRoom2);
            // corridor6 links back to corridor5 and guardsroom1, both wired near the start, and
            // north to cell3, the last room registered.
            Door d47 = new Door(doorMessage, corridor6, corridor5);
            Door d48 = new Door(doorMessage, corridor6, cell3);
            Door d49 = new Door(doorMessage, corridor6, guardsroom1);
            corridor6.setNorth(d48);
            corridor6.setEast(d47);
            corridor6.setSouth(d49);
            add(cell3);

        } catch (MapBuilderError mbe) {
            showError(mbe);
        }

        // The starting cell is returned whether or not wiring finished, so after an error the
        // caller still gets a room, backed by a partly built map.
        return cell;
    }

    /**
     * Returns the level's goal text from resources; it keeps no state and can be called at any
     * time.
     */
    @Override
    public String goal(Context c) {
        return c.getString(R.string.map02_goal_description);
    }

    /**
     * Returns the intro text, read from a resource whose identifier is used as it stands.
     */
    @Override
    public String intro(Context c) {
        return c.getString(R.string.map02_introl_description);
    }

    /**
     * Static factory; each call returns a new builder, so nothing added by one createMap call is
     * shared with another instance.
     */
    public static Level2MapBuilder builder() {
        return new Level2MapBuilder();
    }
}
