/*
 * Lets the user pick one of three levels, builds that level's maze state, and then opens the intro
 * or goes straight to the maze. Each button passes its level number to goApp. goApp fills the
 * shared game state through initializeMaze, then starts the next activity and finishes this one.
 */
package net.zalralio.maze.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import net.zalralio.maze.MazeActivity;
import net.zalralio.maze.MazeApplication;
import net.zalralio.maze.builder.Level1MapBuilder;
import net.zalralio.maze.builder.Level2MapBuilder;
import net.zalralio.maze.builder.Level3MapBuilder;
import net.zalralio.maze.builder.MapBuilder;
import net.zalralio.maze.lite2.Maze;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.walkers.User;

public class LevelActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        createGUI();
    }

    private void createGUI() {

        setContentView(R.layout.app_level_view);

        Button l1 = (Button) findViewById(R.id.buttonLevel1);
        l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goApp(1);
            }
        });

        Button l2 = (Button) findViewById(R.id.buttonLevel2);
        l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goApp(2);
            }
        });

        Button l3 = (Button) findViewById(R.id.buttonLevel3);
        l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goApp(3);
            }
        });
    }

    private void goApp(int level) {

        // State is set up before the next activity starts, so the intro and maze screens find the
        // current room, user, goal and intro text already in place.
        initializeMaze(level);

        Intent i = new Intent(this,
                MazeApplication.showIntro() ? IntroActivity.class : MazeActivity.class);
        startActivity(i);
        finish();
    }

    private void initializeMaze(int level) {

        MapBuilder map;
        switch (level) {
            case 2: {
                map = Level2MapBuilder.builder();
                break;
            }
            case 3: {
                map = Level3MapBuilder.builder();
                break;
            }
            // Level 1, and any number other than 2 or 3, fall back to the level 1 builder.
            default: {
                map = Level1MapBuilder.builder();
                break;
            }
        }

        // A fresh User replaces any earlier current user before the map is built.
        User.setCurrent(new User());

        Room.setCurrent(map.build(this));

        Maze.goal = map.goal(this);
        Maze.intro = map.intro(this);

        User.setUserName(MazeApplication.getUserName());
    }
}
