/*
 * Types the level's intro text into a text view one character at a time, then lets the user go on
 * to the maze. A runnable that reposts itself on the activity's handler grows the shown prefix by
 * one character per tick. animateText resets and restarts it, and onDestroy removes it.
 */
package net.zalralio.maze.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.zalralio.maze.MazeActivity;
import net.zalralio.maze.lite2.Maze;
import net.zalralio.maze.lite2.R;

public class IntroActivity extends FragmentActivity {

    private long mDelay = 500L;
    private int mIndex;
    private CharSequence mText;
    private TextView tv;
    private Handler mHandler = new Handler();
    /**
     * Each run shows the first mIndex characters, then steps mIndex. For a two-character text it
     * shows "", then the first character, then both, and stops, so a text of length n takes n + 1
     * ticks.
     */
    private Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            tv.setText(mText.subSequence(0, mIndex++));
            if (mIndex <= mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        createGUI();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(characterAdder);
        super.onDestroy();
    }

    private void createGUI() {

        setContentView(R.layout.app_intro_view);

        tv = (TextView)findViewById(R.id.tvIntroText);
        // Must come before animateText, because the first tick is posted with the delay in force
        // at that call; this overrides the 500 ms default with 10 ms.
        setCharacterDelay(10);
        animateText(Maze.intro);

        Button next = (Button) findViewById(R.id.buttonNext);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goApp();
            }
        });
    }

    private void goApp() {

        Intent i = new Intent(this, MazeActivity.class);
        startActivity(i);
        finish();
    }

    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;
        tv.setText("");
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }
}
