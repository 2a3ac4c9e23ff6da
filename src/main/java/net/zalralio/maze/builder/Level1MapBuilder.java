/*
 * Builds the first level and returns its starting room. createMap creates every item and walker
 * from localized string resources, then builds 29 rooms, joins them with 28 doors, registers each
 * room through add, and finally places items and walkers in rooms. Two doors are built with a key
 * item, so reaching the deposit and the attic is tied to where those keys lie. goal and intro
 * supply the level's text from resources, and builder returns a new instance. A MapBuilderError
 * raised while linking or placing ends that work early, but the hall is still returned.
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
import net.zalralio.maze.model.walkers.Ogre;
import net.zalralio.maze.model.walkers.Orc;
import net.zalralio.maze.model.walkers.Rat;
import net.zalralio.maze.model.walkers.Troll;

/**
 * The create helpers, add and showError are not declared here and come from MapBuilder.
 */
public class Level1MapBuilder extends MapBuilder{

	@Override
	public Room createMap(Context context) {
		// Each item exists once; the placements below pass the same reference to several rooms,
		// e.g. the chair goes to six rooms, the mirror and the bed to four each, and the couch to
		// two.
		Usable sword =createSword(context);
		Usable dagger=createDagger(context);
		Usable flour=createFlour(context);
		Usable candle=createCandle(context);
		Usable doormat=createDoormat(context);
		Usable mirror=createMirror(context);
		Usable chair=createChair(context);
		Usable table=createTable(context);
		Usable spoon=createSpoon(context);
		Usable cup=createCup(context);
		Usable fork=createFork(context);
		Usable bed=createBed(context);
		Usable book=createBook(context);
		Usable couch=createCouch(context);
		Usable lamp=createLamp(context);
		Usable torch=createTorch(context);
		Usable poison=createPoison(context);
		// Both keys are placed in a room and also passed to a Door, which ties where each key lies
		// to the door built with it.
		Usable key1=createSilverKey(context);
		Usable key2=createGoldenKey(context);
		Usable soap=createSoap(context);
		Usable laundrysoap=createLaundrySoap(context);
		Usable perfume=createPerfume(context);
		Usable tree=createTree(context);
		Usable oak=createOak(context);
				
		// Trolls, orcs and the ogre receive an item, while rats and ghosts do not. The two trolls
		// differ only in description and in the boolean flag, false for enemy01 and true for
		// enemy02, and both get the same sword object that is also put in room7.
		Manipulable enemy01=new Troll(context.getString(R.string.map_general_enemy_troll),context.getString(R.string.map_general_walker_description_hill_troll),false,sword);
		Manipulable enemy02=new Troll(context.getString(R.string.map_general_enemy_troll),context.getString(R.string.map_general_walker_description_mountain_troll),true,sword);
		// enemy04 and enemy05 share the dagger that room3 also holds, and enemy03 gets the poison
		// kept in room2.
		Manipulable enemy03=new Orc(context.getString(R.string.map_general_enemy_orc),context.getString(R.string.map_general_walker_description_orc1),poison);
		Manipulable enemy04=new Orc(context.getString(R.string.map_general_enemy_orc),context.getString(R.string.map_general_walker_description_orc2),dagger);
		Manipulable enemy05=new Orc(context.getString(R.string.map_general_enemy_orc),context.getString(R.string.map_general_walker_description_orc3),dagger);
		Manipulable enemy06=new Ogre(context.getString(R.string.map_general_enemy_ogre),context.getString(R.string.map_general_walker_description_ogre),torch);
		Manipulable enemy07=new Rat(context.getString(R.string.map_general_enemy_rat),context.getString(R.string.map_general_walker_description_rat1));
		Manipulable enemy08=new Rat(context.getString(R.string.map_general_enemy_rat),context.getString(R.string.map_general_walker_description_rat2));
		Manipulable enemy09=new Rat(context.getString(R.string.map_general_enemy_rat),context.getString(R.string.map_general_walker_description_rat3));
		Manipulable enemy10=new Ghost(context.getString(R.string.map_general_enemy_ghost),context.getString(R.string.map_general_walker_description_ghost1));
		Manipulable enemy11=new Ghost(context.getString(R.string.map_general_enemy_ghost),context.getString(R.string.map_general_walker_description_ghost2));
		
		// Rooms take a name and a description; the eight corridors, three bedrooms and two
		// bathrooms share name strings and differ only by their description resource.
		Room hall= new Room(context.getString(R.string.map_general_place_name_hall),context.getString(R.string.map01_place_description_hall));
		Room corridor1= new Room(context.getString(R.string.map_general_place_name_corridor),context.getString(R.string.map01_place_description_corridor1));
		Room corridor2= new Room(context.getString(R.string.map_general_place_name_corridor),context.getString(R.string.map01_place_description_corridor2));
		Room corridor3= new Room(context.getString(R.string.map_general_place_name_corridor),context.getString(R.string.map01_place_description_corridor3));
		Room corridor4= new Room(context.getString(R.string.map_general_place_name_corridor),context.getString(R.string.map01_place_description_corridor4));
		Room corridor5= new Room(context.getString(R.string.map_general_place_name_corridor),context.getString(R.string.map01_place_description_corridor5));
		Room corridor6= new Room(context.getString(R.string.map_general_place_name_corridor),context.getString(R.string.map01_place_description_corridor6));
		Room corridor7= new Room(context.getString(R.string.map_general_place_name_corridor),context.getString(R.string.map01_place_description_corridor7));
		Room corridor8= new Room(context.getString(R.string.map_general_place_name_corridor),context.getString(R.string.map01_place_description_corridor8));
		Room room1= new Room(context.getString(R.string.map_general_place_name_reception),context.getString(R.string.map01_place_description_reception));
		Room room2= new Room(context.getString(R.string.map_general_place_name_closet),context.getString(R.string.map_general_place_description_closet));
		Room room3= new Room(context.getString(R.string.map_general_place_name_guardsroom),context.getString(R.string.map01_place_description_guardsroom));
		Room room4= new Room(context.getString(R.string.map_general_place_name_bathroom),context.getString(R.string.map01_place_description_bathroom1));
		Room room5= new Room(context.getString(R.string.map_general_place_name_mainhall),context.getString(R.string.map01_place_description_mainhall));
		Room room6= new Room(context.getString(R.string.map_general_place_name_laundry),context.getString(R.string.map_general_place_description_laundry));
		Room room7= new Room(context.getString(R.string.map_general_place_name_deposit),context.getString(R.string.map_general_place_description_deposit));
		Room room8= new Room(context.getString(R.string.map_general_place_name_generalstore),context.getString(R.string.map_general_place_description_generalstore));
		Room room9= new Room(context.getString(R.string.map_general_place_name_store),context.getString(R.string.map_general_place_description_store));
		Room room10= new Room(context.getString(R.string.map_general_place_name_kitchen),context.getString(R.string.map_general_place_description_kitchen));
		Room room11= new Room(context.getString(R.string.map_general_place_name_dinnerroom),context.getString(R.string.map_general_place_description_dinnerroom));
		Room room12= new Room(context.getString(R.string.map_general_place_name_attic),context.getString(R.string.map_general_place_description_attic));
		Room room13= new Room(context.getString(R.string.map_general_place_name_bedroom),context.getString(R.string.map_general_place_description_bedroom1));
		Room room14= new Room(context.getString(R.string.map_general_place_name_lounge),context.getString(R.string.map_general_place_description_lounge));
		Room room15= new Room(context.getString(R.string.map_general_place_name_internalgarden),context.getString(R.string.map_general_place_description_internalgarden));
		Room room16= new Room(context.getString(R.string.map_general_place_name_bedroom),context.getString(R.string.map_general_place_description_bedroom2));
		Room room17= new Room(context.getString(R.string.map_general_place_name_bedroom),context.getString(R.string.map_general_place_description_bedroom3));
		Room room18= new Room(context.getString(R.string.map_general_place_name_balcony),context.getString(R.string.map_general_place_description_balcony));
		Room room19= new Room(context.getString(R.string.map_general_place_name_suite),context.getString(R.string.map_general_place_description_suite));
		Room room20= new Room(context.getString(R.string.map_general_place_name_bathroom),context.getString(R.string.map_general_place_description_bathroom2));
		
		// Door creation, linking, registration and placement all sit in one try, so the first
		// MapBuilderError skips every later step: an error while linking corridor6, for example,
		// leaves corridor7 onward unlinked and no items placed.
		try {

			/*hall*/
			String strDoor=context.getString(R.string.dialog_message_door);
			// Each door is set only on the room named first in its constructor. The setter also
			// gives the second room the door on the opposite side, so corridor1, for example, gets
			// its south exit from hall.setNorth.
			Door hall_corridor1= new Door(strDoor,hall,corridor1);
			Door hall_room1= new  Door(strDoor,hall,room1);
			Door hall_room2= new  Door(strDoor,hall,room2);

			hall.setNorth(hall_corridor1);
			hall.setEast(hall_room1);
			hall.setWest(hall_room2);

			// add registers a room with the builder; each of the 29 rooms is passed to it exactly
			// once, though not always after its own exits are set, since corridor1 is added before
			// its doors exist.
			add(hall);
			add(room1);
			add(room2);
			
			/*left corridor*/
			add(corridor1);

			// Every door's second room is new to the map and its first room is already reached, so
			// the 28 doors form a tree with no loops and a single chain of doors from the hall to
			// any room.
			Door corridor1_corridor2= new Door(strDoor,corridor1,corridor2);
			Door corridor1_room3= new Door(strDoor,corridor1,room3);
			Door corridor1_room4= new Door(strDoor,corridor1,room4);

			corridor1.setNorth(corridor1_corridor2);
			corridor1.setWest(corridor1_room3);
			corridor1.setEast(corridor1_room4);
			
			add(corridor2);
			add(room3);
			add(room4);
			
			/*center corridor*/
			Door corridor2_room5= new Door(strDoor,corridor2,room5);
			corridor2.setNorth(corridor2_room5);
			add(room5);
			
			// room5 is the main fork: east leads to the laundry and the deposit, north leads on to
			// the general store, the dining room, the kitchen and everything beyond.
			Door room5_corridor3= new Door(strDoor,room5,corridor3);
			Door room5_corridor5= new Door(strDoor,room5,corridor5);
			
			room5.setEast(room5_corridor3);
			room5.setNorth(room5_corridor5);
			
			add(corridor3);
			add(corridor5);
			
			/*left corridor*/
			Door corridor3_room6= new Door(strDoor,corridor3,room6);
			Door corridor3_corridor4= new Door(strDoor,corridor3,corridor4);
			
			corridor3.setEast(corridor3_room6);
			corridor3.setSouth(corridor3_corridor4);
			
			add(room6);
			add(corridor4);

			/*left corridor 2*/
			Door corridor4_room7= new Door(strDoor,corridor4,room7,key1);
			
			corridor4.setEast(corridor4_room7);
			
			add(room7);
			
			/*right corridor*/
			Door corridor5_room8= new Door(strDoor,corridor5,room8);
			Door corridor5_room11= new Door(strDoor,corridor5,room11);
			corridor5.setWest(corridor5_room8);
			corridor5.setNorth(corridor5_room11);
			
			add(room8);
			add(room11);
			
			Door room11_room10= new Door(strDoor,room11,room10);
			Door room11_corridor6= new Door(strDoor,room11,corridor6);
			
			room11.setEast(room11_room10);
			room11.setWest(room11_corridor6);
			
			add(room10);
			add(corridor6);
			
			// room9 is entered only from the kitchen; it starts dark and holds key2, the key the
			// attic door below is built with.
			Door room10_room9= new Door(strDoor,room10,room9);
			room10.setSouth(room10_room9);
			
			add(room9);
			
			/*right corridor 2*/
			Door corridor6_room12= new Door(strDoor,corridor6,room12,key2);
			Door corridor6_room13= new Door(strDoor,corridor6,room13);
			Door corridor6_corridor7= new Door(strDoor,corridor6,corridor7);
			corridor6.setUp(corridor6_room12);
			corridor6.setSouth(corridor6_corridor7);
			corridor6.setWest(corridor6_room13);
			
			
			add(corridor7);
			add(room13);
			add(room12);
			
			Door corridor7_room14= new Door(strDoor,corridor7,room14);
			corridor7.setSouth(corridor7_room14);
			
			add(room14);
			
			/*garden*/
			Door room14_room15= new Door(strDoor,room14,room15);
			Door room14_corridor8= new Door(strDoor,room14,corridor8);
			room14.setEast(room14_room15);
			room14.setSouth(room14_corridor8);
			
			add(room15);
			add(corridor8);
			
			Door corridor8_room16= new Door(strDoor,corridor8,room16);
			Door corridor8_room17= new Door(strDoor,corridor8,room17);
			Door corridor8_room19= new Door(strDoor,corridor8,room19);
			corridor8.setWest(corridor8_room16);
			corridor8.setSouth(corridor8_room17);
			corridor8.setEast(corridor8_room19);
			
			add(room16);
			add(room17);
			add(room19);

			// room18 and room20 hang off the suite and are the deepest rooms: reaching either from
			// the hall crosses eleven doors, against seven for room9 or room12.
			Door room19_room18= new Door(strDoor,room19,room18);
			Door room19_room20= new Door(strDoor,room19,room20);
			room19.setNorth(room19_room18);
			room19.setEast(room19_room20);
			
			add(room18);			
			add(room20);

			/*objects placement*/
			hall.add(doormat);
			hall.add(flour);

			room7.add(sword);
			room1.add(chair);
			room1.add(candle);
			
			corridor2.add(chair);
			corridor2.add(mirror);
			
			corridor3.add(enemy04);
						
			room15.add(enemy06);
			
			room14.add(couch);
			room14.add(book);
			room14.add(lamp);
			room14.add(enemy01);
			
			room4.add(mirror);
			room4.add(soap);
			
			room2.add(key1);
			room2.add(poison);
			
			// The store and the attic are the only rooms switched dark, and each is given, through
			// addUsableWith, the candle placed in room1.
			room9.turnLightsOff();
			room9.addUsableWith(candle);
			room9.add(key2);
			room9.add(enemy08);
			
			room6.add(laundrysoap);
			
			room10.add(enemy07);
			
			// Dark like room9 and paired with the same candle; it holds two walkers, a rat and a
			// ghost.
			room12.turnLightsOff();
			room12.addUsableWith(candle);
			room12.add(enemy09);
			room12.add(enemy10);
			
			room3.add(dagger);
			
			corridor6.add(torch);
			corridor6.add(enemy11);
			
			corridor7.add(enemy05);
			corridor7.add(mirror);
			
			room20.add(perfume);
			room20.add(mirror);
			
			corridor8.add(couch);
			
			room19.add(bed);
			room19.add(enemy02);
			
			room13.add(bed);
			room13.add(chair);
			
			room16.add(bed);
			room16.add(chair);
			
			room17.add(bed);
			room17.add(chair);
			
			// room15 now holds the ogre, which carries the torch also placed in corridor6, plus
			// the oak and the tree.
			room15.add(oak);
			room15.add(tree);
			
			// The dining room gets the orc carrying the poison, together with the table, the
			// tableware and a chair.
			room11.add(enemy03);
			room11.add(table);
			room11.add(spoon);
			room11.add(fork);
			room11.add(cup);
			room11.add(chair);
		}catch (MapBuilderError e) {
			// The error is passed to showError and not rethrown here, so createMap goes on to
			// return normally.
			showError(e);
		}
		// Returned as the starting room even when the try block ended early.
		return hall;
	}

	/**
	 * Static factory; each call makes a new, separate builder.
	 */
	public static Level1MapBuilder builder(){
		return new Level1MapBuilder();
	}

	@Override
	public String goal(Context context) {
		return context.getString(R.string.map01_goal_description);
	}

	@Override
	public String intro(Context context) {
		// Intro text for this level, read from resources the same way as goal.
		return context.getString(R.string.map01_introl_description);
	}

}
