/*
 * Builds the map for the third level. It creates the items, the creatures and the rooms, then,
 * inside one try block, links the rooms with Door objects, places items and creatures in them, and
 * registers each room through the inherited add. createMap returns the rooftop terrace, where a
 * chain of corridors starts that leads through stores, halls, bedrooms and a torture room to the
 * suite holding the dark lord. Some doors take a key object as a fourth argument, and each of
 * those keys is placed in a room that the doors wired before it already reach. goal and intro read
 * the level's texts from string resources, and builder returns a new instance.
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
import net.zalralio.maze.model.walkers.Ogre;
import net.zalralio.maze.model.walkers.Orc;
import net.zalralio.maze.model.walkers.Rat;
import net.zalralio.maze.model.walkers.Troll;

/**
 * Only createMap holds level logic; goal and intro just look up resource strings, so changing the
 * layout means editing createMap alone.
 */
public class Level3MapBuilder extends MapBuilder{

	@Override
	public Room createMap(Context context) {

		// ////////////////////////////////////
		// Objetos
		// ////////////////////////////////////

		Usable guillotine = createGuillotine(context);
		Usable gavel = createGavel(context);
		Usable club = createClub(context);
		Usable bough = createBough(context);
		Usable shackles = createShackles(context);
		Usable handCuff = createHandCuffs(context);
		Usable spikes = createSpikes(context);
		Usable sword = createSword(context);
		Usable dagger = createDagger(context);
		Usable flour = createFlour(context);
		Usable candle = createCandle(context);
		Usable mirror = createMirror(context);
		Usable chair = createChair(context);
		Usable table = createTable(context);
		Usable spoon = createSpoon(context);
		Usable cup = createCup(context);
		Usable fork = createFork(context);
		Usable bed = createBed(context);
		Usable book = createBook(context);
		Usable couch = createCouch(context);
		Usable lamp = createLamp(context);
		Usable torch = createTorch(context);
		Usable poison = createPoison(context);
		Usable key1 = createSilverKey(context);
		Usable keyMaster = createMasterKey(context);
		Usable tree = createTree(context);
		Usable oak = createOak(context);
		Usable painting = createPainting(context);
		Usable blood = createBlood(context);

		// Walkers

		Manipulable troll = new Troll(
				context.getString(R.string.map_general_enemy_troll), context
						.getString(R.string.map_general_walker_description_hill_troll),
				false, sword);

		// Troll is built here with true where the hill troll above uses false. It carries sword,
		// poison and spikes, and it is the walker later added to the suite.
		Manipulable darkLord = new Troll(
				context.getString(R.string.map_general_enemy_dark_lord),
				context.getString(R.string.map_general_walker_description_dark_lord),
				true, sword, poison, spikes);

		Manipulable orc1 = new Orc(
				context.getString(R.string.map_general_enemy_orc), context
						.getString(R.string.map_general_walker_description_orc1),
				poison);

		Manipulable orc2 = new Orc(
				context.getString(R.string.map_general_enemy_orc), context
						.getString(R.string.map_general_walker_description_orc2),
				dagger);

		Manipulable ogre = new Ogre(
				context.getString(R.string.map_general_enemy_ogre), context
						.getString(R.string.map_general_walker_description_ogre),
				torch);

		Manipulable rat1 = new Rat(
				context.getString(R.string.map_general_enemy_rat), context
						.getString(R.string.map_general_walker_description_rat1));

		Manipulable rat2 = new Rat(
				context.getString(R.string.map_general_enemy_rat), context
						.getString(R.string.map_general_walker_description_rat2));

		Manipulable ghost1 = new Ghost(
				context.getString(R.string.map_general_enemy_ghost), context
						.getString(R.string.map_general_walker_description_ghost1));

		Manipulable ghost2 = new Ghost(
				context.getString(R.string.map_general_enemy_ghost), context
						.getString(R.string.map_general_walker_description_ghost2));

		Manipulable elf = new Ghost(context
				.getString(R.string.map_general_enemy_elf), context
				.getString(R.string.map_general_walker_description_elf));

		// All ten goblins share the same name and description strings and differ only in the
		// Usables passed after the description. For example, goblin7 gets gavel, poison and
		// spikes, while goblin10 gets poison alone.
		Manipulable goblin1 = new Goblin(
				context.getString(R.string.map_general_enemy_goblin), context
						.getString(R.string.map_general_walker_description_goblin),
				gavel, poison);

		Manipulable goblin2 = new Goblin(
				context.getString(R.string.map_general_enemy_goblin), context
						.getString(R.string.map_general_walker_description_goblin),
				gavel);

		Manipulable goblin3 = new Goblin(
				context.getString(R.string.map_general_enemy_goblin), context
						.getString(R.string.map_general_walker_description_goblin),
				gavel);

		Manipulable goblin4 = new Goblin(
				context.getString(R.string.map_general_enemy_goblin), context
						.getString(R.string.map_general_walker_description_goblin),
				club, poison);

		Manipulable goblin5 = new Goblin(
				context.getString(R.string.map_general_enemy_goblin), context
						.getString(R.string.map_general_walker_description_goblin),
				club, spikes);

		Manipulable goblin6 = new Goblin(
				context.getString(R.string.map_general_enemy_goblin), context
						.getString(R.string.map_general_walker_description_goblin),
				club);

		Manipulable goblin7 = new Goblin(
				context.getString(R.string.map_general_enemy_goblin), context
						.getString(R.string.map_general_walker_description_goblin),
				gavel, poison, spikes);

		Manipulable goblin8 = new Goblin(
				context.getString(R.string.map_general_enemy_goblin), context
						.getString(R.string.map_general_walker_description_goblin),
				gavel, club);

		Manipulable goblin9 = new Goblin(
				context.getString(R.string.map_general_enemy_goblin), context
						.getString(R.string.map_general_walker_description_goblin),
				club);

		Manipulable goblin10 = new Goblin(
				context.getString(R.string.map_general_enemy_goblin), context
						.getString(R.string.map_general_walker_description_goblin),
				poison);

		// These three come from inherited helpers rather than walker constructors. prisoners is
		// later added both to tortureRoom and to cells.
		Manipulable humanHead = createHumanHead(context);
		Manipulable humanArms = createHumanArms(context);
		Manipulable prisoners = createPrisoner(context);

		// Places

		Room terrace = new Room(
				context.getString(R.string.map_general_place_name_rooftop),
				context.getString(R.string.map03_place_descripcion_rooftop));

		// Every corridor is built from the same two strings, so inside this method only the
		// variable and the doors wired to it tell one corridor from another.
		Room corridor1 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor2 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor3 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor4 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor5 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor6 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor7 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor8 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor9 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor10 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));
		
		Room corridor11 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));
		
		Room corridor12 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));
		
		Room corridor13 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));
		
		Room corridor14 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));
		
		Room corridor15 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));
		
		Room corridor16 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));
		
		Room corridor17 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));
		
		Room corridor18 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor19 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));
		
		Room corridor20 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor21 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor22 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor23 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor24 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor25 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor26 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor27 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor29 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor30 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room corridor31 = new Room(
				context.getString(R.string.map_general_place_name_corridor),
				context.getString(R.string.map_general_place_description_corridor));

		Room guardsroom1 = new Room(
				context.getString(R.string.map_general_place_name_guardsroom),
				context.getString(R.string.map03_place_description_guardsroom));

		Room restaroom = new Room(
				context.getString(R.string.map_general_place_name_restroom),
				context.getString(R.string.map_general_place_description_restroom));

		Room mainHall = new Room(
				context.getString(R.string.map_general_place_name_mainhall),
				context.getString(R.string.map03_place_description_mainhall));

		Room deposit = new Room(
				context.getString(R.string.map_general_place_name_deposit),
				context.getString(R.string.map_general_place_description_deposit));

		Room store1 = new Room(
				context.getString(R.string.map_general_place_name_generalstore),
				context.getString(R.string.map_general_place_description_generalstore));

		Room store2 = new Room(
				context.getString(R.string.map_general_place_name_store),
				context.getString(R.string.map_general_place_description_store));

		Room kitchen = new Room(
				context.getString(R.string.map_general_place_name_kitchen),
				context.getString(R.string.map_general_place_description_kitchen));

		Room diningRoom = new Room(
				context.getString(R.string.map_general_place_name_dinnerroom),
				context.getString(R.string.map_general_place_description_dinnerroom));

		Room lounge = new Room(
				context.getString(R.string.map_general_place_name_lounge),
				context.getString(R.string.map_general_place_description_lounge));

		Room garden = new Room(
				context.getString(R.string.map_general_place_name_internalgarden),
				context.getString(R.string.map_general_place_description_internalgarden));

		Room suite = new Room(context
				.getString(R.string.map_general_place_name_suite), context
				.getString(R.string.map_general_place_description_suite));

		Room gallery = new Room(
				context.getString(R.string.map_general_place_name_galery),
				context.getString(R.string.map_general_place_descripcion_galery));

		Room tortureRoom = new Room(
				context.getString(R.string.map_general_place_name_torture),
				context.getString(R.string.map_general_place_description_torture1));

		Room guardsroom2 = new Room(
				context.getString(R.string.map_general_place_name_guardsroom),
				context.getString(R.string.map02_place_description_guardsroom));

		Room bedRoom2 = new Room(
				context.getString(R.string.map_general_place_name_bedroom),
				context.getString(R.string.map_general_place_description_bedroom1));

		Room bedRoom3 = new Room(
				context.getString(R.string.map_general_place_name_bedroom),
				context.getString(R.string.map_general_place_description_bedroom2));

		Room bedRoom4 = new Room(
				context.getString(R.string.map_general_place_name_bedroom),
				context.getString(R.string.map_general_place_description_bedroom3));

		Room cells = new Room(
				context.getString(R.string.map_general_place_name_cells),
				context.getString(R.string.map_general_place_description_cells));

		Room basement = new Room(
				context.getString(R.string.map_general_place_name_basement),
				context.getString(R.string.map_general_place_description_basement));

		Room library = new Room(
				context.getString(R.string.map_general_place_name_library),
				context.getString(R.string.map_general_place_description_library));

		// ////////////////////////////////////
		// Puertas
		// ////////////////////////////////////

		try {
			// One label string, read once, is shared by every Door built below.
			String m_doorLabel = context
					.getString(R.string.dialog_message_door);

			// The terrace returned at the end is the start room. Its only exit set here is
			// downward, into the garden.
			Door doorRoofTopGarden = new Door(m_doorLabel, terrace, garden);
			terrace.setDown(doorRoofTopGarden);
			
			// Rooms are registered through the inherited add as the wiring reaches them, so the
			// add calls follow the walk from the terrace outward.
			add(terrace);

			add(garden);

			Door doorGardenCorridor1 = new Door(m_doorLabel, garden, corridor1);
			garden.setNorth(doorGardenCorridor1);
			garden.add(oak);
			garden.add(tree);
			garden.add(flour);

			add(corridor1);

			Door doorCorridor1Store1 = new Door(m_doorLabel, corridor1, store1);
			Door doorCorridor1MainHall = new Door(m_doorLabel, corridor1,
					mainHall);
			corridor1.setNorth(doorCorridor1MainHall);
			corridor1.setWest(doorCorridor1Store1);

			add(mainHall);

			add(store1);

			store1.add(candle);
			store1.add(torch);

			// mainHall is made dark just after its north door is set.
			Door doorMainHallCorrido2 = new Door(m_doorLabel, mainHall,corridor2);
			mainHall.setNorth(doorMainHallCorrido2);
			mainHall.turnLightsOff();
			// The candle is passed to addUsableWith in every room whose lights go off: mainHall,
			// corridor5, bedRoom3, corridor20, deposit, diningRoom and basement. The torch is also
			// passed here and in bedRoom3, and it is the only item that kills the ogre in the deposit.
			mainHall.addUsableWith(candle, torch);
			mainHall.add(gavel);

			add(corridor2);

			Door doorCorrido2Corrido3 = new Door(m_doorLabel, corridor2,
					corridor3);
			corridor2.setNorth(doorCorrido2Corrido3);

			add(corridor3);

			Door doorCorrido3Corrido4 = new Door(m_doorLabel, corridor3,
					corridor4);
			corridor3.setEast(doorCorrido3Corrido4);

			add(corridor4);

			Door doorCorrido4Store2 = new Door(m_doorLabel, corridor4, store2);
			// This door is given key1 as a fourth argument. key1 is placed in store2, which is
			// behind corridor4's other door, a door that takes no key.
			Door doorCorrido4Corrido5 = new Door(m_doorLabel, corridor4,
					corridor5, key1);
			corridor4.setEast(doorCorrido4Store2);
			corridor4.setNorth(doorCorrido4Corrido5);

			add(store2);

			add(corridor5);

			store2.add(club);
			store2.add(key1);
			store2.add(dagger);

			Door doorCorrido5Corrido6 = new Door(m_doorLabel, corridor5,
					corridor6);
			corridor5.setWest(doorCorrido5Corrido6);
			corridor5.turnLightsOff();
			corridor5.addUsableWith(candle);

			add(corridor6);

			// corridor6 splits north to corridor7 and south to corridor8, and both branches are
			// later wired to corridor10.
			Door doorCorrido6Corrido7 = new Door(m_doorLabel, corridor6,
					corridor7);
			Door doorCorrido6Corrido8 = new Door(m_doorLabel, corridor6,
					corridor8);
			corridor6.setNorth(doorCorrido6Corrido7);
			corridor6.setSouth(doorCorrido6Corrido8);
			corridor6.add(sword);

			add(corridor7);

			add(corridor8);

			Door doorCorrido8Corrido9 = new Door(m_doorLabel, corridor8,
					corridor9);
			corridor8.setSouth(doorCorrido8Corrido9);

			add(corridor9);

			Door doorCorrido9Restroom = new Door(m_doorLabel, corridor9,
					restaroom);
			corridor9.setSouth(doorCorrido9Restroom);

			add(restaroom);

			Door doorCorrido7Corrido10 = new Door(m_doorLabel, corridor7,
					corridor10);
			corridor7.setNorth(doorCorrido7Corrido10);

			add(corridor10);

			// This is corridor8's second exit. Together with corridor7's north door, it gives two
			// routes from corridor6 to corridor10.
			Door doorCorrido8Corrido10 = new Door(m_doorLabel, corridor8,
					corridor10);
			corridor8.setWest(doorCorrido8Corrido10);

			Door doorCorrido10Corrido11 = new Door(m_doorLabel, corridor10,
					corridor11);
			corridor10.setWest(doorCorrido10Corrido11);

			corridor10.add(goblin1);

			add(corridor11);

			Door doorCorrido11Lounge = new Door(m_doorLabel, corridor11, lounge);
			corridor11.setWest(doorCorrido11Lounge);

			add(lounge);

			Door doorLoungeCorrido12 = new Door(m_doorLabel, lounge, corridor12);
			lounge.setWest(doorLoungeCorrido12);
			// keyMaster is the key later given to four doors: corridor12 to corridor13, corridor16
			// to bedRoom2, corridor21 to corridor23, and corridor25 to corridor26. The lounge is
			// wired before all of them.
			lounge.add(keyMaster);
			lounge.add(ghost2);

			add(corridor12);

			Door bighall4Door1 = new Door(m_doorLabel, corridor12, gallery);
			// Of corridor12's two exits, only the south one takes keyMaster. The west door to the
			// gallery has no key.
			Door bighall4Door2 = new Door(m_doorLabel, corridor12,
					corridor13, keyMaster);
			corridor12.setWest(bighall4Door1);
			corridor12.setSouth(bighall4Door2);
			corridor12.add(goblin2);

			gallery.add(painting);
			gallery.add(lamp);
			gallery.add(couch);
			gallery.add(mirror);
			// This is the same gavel instance already added to mainHall.
			gallery.add(gavel);

			add(corridor13);

			add(gallery);

			// corridor13 is a hub with three exits, east, south and west, each leading to a
			// separate wing.
			Door doorCorridor13Corridor14 = new Door(m_doorLabel,
					corridor13, corridor14);
			Door doorCorridor13Corridor16 = new Door(m_doorLabel,
					corridor13, corridor16);
			Door doorCorridor13Corridor19 = new Door(m_doorLabel,
					corridor13, corridor19);
			corridor13.setEast(doorCorridor13Corridor14);
			corridor13.setSouth(doorCorridor13Corridor16);
			corridor13.setWest(doorCorridor13Corridor19);

			add(corridor14);

			add(corridor16);

			add(corridor19);

			Door doorCorridor19Corridor20 = new Door(m_doorLabel,
					corridor19, corridor20);
			corridor19.setWest(doorCorridor19Corridor20);

			add(corridor20);

			// bedRoom2 takes keyMaster, while bedRoom3 next to it does not. Both are opened from
			// corridor16.
			Door doorCorridor16Room2 = new Door(m_doorLabel, corridor16,
					bedRoom2, keyMaster);
			Door doorCorridor16Room3 = new Door(m_doorLabel, corridor16,
					bedRoom3);
			corridor16.setSouth(doorCorridor16Room2);
			corridor16.setWest(doorCorridor16Room3);

			add(bedRoom3);

			add(bedRoom2);

			bedRoom2.add(poison);
			bedRoom2.add(goblin3);
			bedRoom2.add(rat2);

			bedRoom3.add(goblin4);
			bedRoom3.turnLightsOff();
			bedRoom3.addUsableWith(candle, torch);

			// corridor14's two branches meet again: corridor15 leads south to corridor18, and
			// corridor17 leads east to corridor18. Both corridor17 and corridor18 also open onto
			// bedRoom4.
			Door doorCorridor14Corridoor15Door = new Door(m_doorLabel,
					corridor14, corridor15);

			Door doorCorridor14Corridoor17Door = new Door(m_doorLabel,
					corridor14, corridor17);
			corridor14.setEast(doorCorridor14Corridoor15Door);
			corridor14.setSouth(doorCorridor14Corridoor17Door);

			add(corridor15);

			add(corridor17);

			Door doorCorridor15corridor18 = new Door(m_doorLabel, corridor15,
					corridor18);
			corridor15.setSouth(doorCorridor15corridor18);

			add(corridor18);

			Door doorcorridor17Corridor18 = new Door(m_doorLabel, corridor17,
					corridor18);
			Door doorcorridor17bedroom4 = new Door(m_doorLabel, corridor17, bedRoom4);
			corridor17.setEast(doorcorridor17Corridor18);
			corridor17.setSouth(doorcorridor17bedroom4);
			
			add(bedRoom4);

			Door doorcorridor18bedroom4 = new Door(m_doorLabel, corridor18,
					bedRoom4);
			corridor18.setEast(doorcorridor18bedroom4);
			
			// corridor20 opens north onto the gallery, so the gallery is wired from both
			// corridor12 and corridor20. Note that bighall4Door4 goes south and bighall4Door5 goes
			// west.
			Door bighall4Door3 = new Door(m_doorLabel, corridor20, gallery);
			Door bighall4Door4 = new Door(m_doorLabel, corridor20, corridor21);
			Door bighall4Door5 = new Door(m_doorLabel, corridor20, corridor22);
			corridor20.setNorth(bighall4Door3);
			corridor20.setWest(bighall4Door5);
			corridor20.setSouth(bighall4Door4);
			corridor20.turnLightsOff();
			corridor20.addUsableWith(candle);
			
			// orc1 is added to the gallery here, after the gallery's items were placed earlier.
			gallery.add(orc1);

			add(corridor21);

			add(corridor22);

			// Despite their names, these two doors both start at corridor22: west to the deposit,
			// south to guardsroom1.
			Door corridor20Door1 = new Door(m_doorLabel, corridor22, deposit);
			Door corridor20Door2 = new Door(m_doorLabel, corridor22,
					guardsroom1);
			corridor22.setWest(corridor20Door1);
			corridor22.setSouth(corridor20Door2);
			guardsroom1.add(goblin5);

			add(deposit);

			add(guardsroom1);

			deposit.turnLightsOff();
			deposit.addUsableWith(candle);

			deposit.add(ogre);

			// corridor21 has a single exit here, and it takes keyMaster. corridor23, which it
			// leads to, goes on to the torture room and the dining wing.
			Door doorCorridor21Corridor23 = new Door(m_doorLabel,
					corridor21, corridor23, keyMaster);
			corridor21.setSouth(doorCorridor21Corridor23);

			add(corridor23);

			Door doorCorridor23Corridor24 = new Door(m_doorLabel,
					corridor23, corridor24);

			Door doorCorridor23TortureRoom = new Door(m_doorLabel,
					corridor23, tortureRoom);
			corridor23.setWest(doorCorridor23TortureRoom);
			corridor23.setEast(doorCorridor23Corridor24);

			corridor23.add(goblin6);

			// The same prisoners instance is added again to cells further down.
			tortureRoom.add(prisoners);
			tortureRoom.add(blood);
			tortureRoom.add(humanHead);
			tortureRoom.add(humanArms);
			tortureRoom.add(guillotine);
			tortureRoom.add(shackles);
			tortureRoom.add(spikes);

			add(corridor24);

			add(tortureRoom);

			// This door leads to diningRoom, not to corridor25. corridor25 is reached from the
			// dining room's south door.
			Door doorCorridor24Corridor25 = new Door(m_doorLabel,
					corridor24, diningRoom);
			corridor24.setEast(doorCorridor24Corridor25);

			add(diningRoom);

			Door diningDoor1 = new Door(m_doorLabel, diningRoom, kitchen);
			Door diningDoor2 = new Door(m_doorLabel, diningRoom, corridor25);
			diningRoom.setEast(diningDoor1);
			diningRoom.setSouth(diningDoor2);

			diningRoom.turnLightsOff();
			diningRoom.addUsableWith(candle);
			diningRoom.add(goblin7);
			diningRoom.add(fork);
			diningRoom.add(spoon);
			diningRoom.add(cup);
			
			// elf is added to the kitchen here and then to diningRoom as well, so one instance
			// sits in two rooms.
			kitchen.add(elf);
			kitchen.add(orc2);
			kitchen.add(rat1);

			diningRoom.add(elf);

			add(kitchen);

			add(corridor25);

			Door corridor25Door1 = new Door(m_doorLabel, corridor25,
					guardsroom2);
			// corridor25's west door takes keyMaster and leads on toward the library and the
			// suite. The east door to guardsroom2 takes no key.
			Door corridor25Door2 = new Door(m_doorLabel, corridor25,
					corridor26, keyMaster);
			corridor25.setEast(corridor25Door1);
			corridor25.setWest(corridor25Door2);

			add(guardsroom2);

			add(corridor26);

			Door doorCorridor26Corridor27 = new Door(m_doorLabel,
					corridor26, corridor27);
			corridor26.setWest(doorCorridor26Corridor27);

			add(corridor27);

			// The restroom receives a second door here, from corridor27, besides the one from
			// corridor9. goblin8 is placed in it after both doors exist.
			Door doorCorridor27Restroom = new Door(m_doorLabel, corridor27,
					restaroom);

			Door doorCorridor27Coridoor29 = new Door(m_doorLabel,
					corridor27, corridor29);
			corridor27.setNorth(doorCorridor27Restroom);
			corridor27.setSouth(doorCorridor27Coridoor29);

			restaroom.add(goblin8);

			add(corridor29);

			Door doorCorridor29Corridor30 = new Door(m_doorLabel,
					corridor29, corridor30);
			Door doorCorridor29Cells = new Door(m_doorLabel, corridor29,
					cells);
			Door doorCorridor29Basement = new Door(m_doorLabel, corridor29,
					basement);
			// As with the terrace, a vertical direction is used here: the basement is reached by
			// going down from corridor29.
			corridor29.setDown(doorCorridor29Basement);
			corridor29.setWest(doorCorridor29Cells);
			corridor29.setEast(doorCorridor29Corridor30);

			basement.turnLightsOff();
			basement.addUsableWith(candle);

			basement.add(troll);
			basement.add(ghost1);
			basement.add(bough);
			basement.add(handCuff);

			cells.add(goblin9);
			cells.add(goblin10);
			cells.add(prisoners);

			add(corridor30);

			add(cells);

			add(basement);

			Door doorCorridor30Lybrary = new Door(m_doorLabel, corridor30,
					library);
			Door doorCorridor30Corridor31 = new Door(m_doorLabel,
					corridor30, corridor31);
			corridor30.setSouth(doorCorridor30Lybrary);
			corridor30.setNorth(doorCorridor30Corridor31);

			// lamp, couch and chair are the same instances placed in the gallery and the suite, so
			// each shows up in more than one room.
			library.add(table);
			library.add(lamp);
			library.add(book);
			library.add(couch);
			library.add(chair);

			add(library);

			add(corridor31);

			// The suite is the last room wired, and darkLord is placed in it. The route built here
			// from the terrace to the suite passes the keyMaster door between corridor25 and
			// corridor26.
			Door doorCorridor31Suite = new Door(m_doorLabel, corridor31, suite);
			corridor31.setEast(doorCorridor31Suite);

			suite.add(bed);
			suite.add(lamp);
			suite.add(chair);
			suite.add(darkLord);

			add(suite);
			

		} catch (MapBuilderError e) {
			// If any step in the try block throws MapBuilderError, the rest of the wiring is
			// skipped and the error goes to showError. The method still returns the terrace, with
			// whatever part of the map had been built by then.
			showError(e);
		}

		// The caller gets the start room, and the other rooms are reached through its doors.
		return terrace;
	}

	@Override
	public String goal(Context context) {
		// Returns the level goal text from string resources.
		return context.getString(R.string.map03_goal_description);
	}

	@Override
	public String intro(Context context) {
		// Returns the level intro text from string resources.
		return context.getString(R.string.map03_introl_description);
	}
	
	/**
	 * Static factory that creates a new builder on each call, with no shared state.
	 */
	public static Level3MapBuilder builder() {
		return new Level3MapBuilder();
	}

}
