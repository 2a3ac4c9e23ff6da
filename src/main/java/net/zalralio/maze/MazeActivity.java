/*
 * Runs the maze game screen: a text console, a floating action menu whose buttons become game
 * commands, a bag panel and a running clock. Each button handler builds an argument string, often
 * from a popup of names taken from the player's bag or the current room. It passes the argument
 * and a command word to Command.execute, then refreshes the bag text and closes the floating menu.
 * A background Timer ticks every 100 ms and repaints the clock through a Handler on the UI thread.
 * The clock's start timestamp is the static field time, loaded from the application in onResume
 * and saved back in onPause.
 */
package net.zalralio.maze;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import net.zalralio.maze.IOhelper.OutputApp;
import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.commands.Command;
import net.zalralio.maze.lite2.Maze;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.objects.Manipulable;
import net.zalralio.maze.model.objects.Usable;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.util.Compas;
import net.zalralio.maze.model.walkers.User;
import net.zalralio.maze.views.ad.AdActivity;
import net.zalralio.maze.views.ad.AdBuilder;
import net.zalralio.maze.views.util.DialogBuilder;

public class MazeActivity extends AdActivity {

    public static Animation anim;
    private TextView tv;
    private TextView bag;

    private TextView timeView;
    private FloatingActionMenu menu;

    /**
     * Start timestamp in milliseconds that getLapse subtracts from the current time; it is static,
     * so every instance of this activity shares it and other classes can read the lapse without an
     * instance.
     */
    private static long time;

    /**
     * Runs tick on its own background thread, so tick must not touch views; it only counts down
     * and hands the repaint to timerHandler.
     */
    private Timer timeTicker = new Timer("Ticker");
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * there and may update timeView.
     */
    private Handler timerHandler = new Handler();
    /**
     * Number of 100 ms ticks left before the clock is repainted; updateTimeout sets it back to 10.
     */
    private int timeTickDown = 10;

    protected TimerTask tick = new TimerTask() {
        public void run() {
            myTickTask();
        }
    };

    private InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: createGUI sets the layout and tv, which createStandardOutput hands to
        // OutputHelper, and the timer starts last so the first refresh finds timeView assigned.
        createGUI();
        createIntersticialAd();
        createStandardOutput();
        initializeTimer();
    }

    private void createIntersticialAd() {
        interstitial = AdBuilder.createAdInterstitial(this);
    }

    private void initializeTimer() {
        // The first tick runs at once (delay 0) and the rest follow every 100 ms at a fixed rate,
        // so late ticks are run in quick succession to catch up.
        timeTicker.scheduleAtFixedRate(tick, 0L, 100L);
    }

    /**
     * Runs on the timer thread and posts a repaint only when the counter is exactly 0, after which
     * it keeps going negative until updateTimeout resets it. From a reset to 10, ticks see 10, 9
     * ... 0, so the clock is redrawn about every 11 ticks, roughly 1.1 s plus the time the post
     * waits on the main thread. Both methods are synchronized because they share the counter
     * across threads.
     */
    protected synchronized void myTickTask() {
        if (timeTickDown == 0) {
            timerHandler.post(doUpdateTimeout);
        }
        timeTickDown--;
    }

    private Runnable doUpdateTimeout = new Runnable() {
        public void run() {
            updateTimeout();
        }
    };

    /**
     * Runs on the main thread and splits the lapse by removing each whole unit before taking the
     * next. For example, 3 723 500 ms gives 1 h and leaves 123 500 ms, which gives 2 min and
     * leaves 3 500 ms, which gives 3 sec; leftover milliseconds are dropped.
     */
    private synchronized void updateTimeout() {
        timeTickDown = 10;
        long millis = MazeActivity.getLapse();
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long mins = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(mins);
        long secs = TimeUnit.MILLISECONDS.toSeconds(millis);
        timeView.setText(String.format("%d h %d min, %d sec", hours, mins, secs));
    }

    /**
     * The result is measured from whatever time currently holds, which is the value loaded in the
     * most recent onResume.
     */
    public static long getLapse() {
        long timeNow = System.currentTimeMillis();
        return timeNow - time;
    }

    /**
     * OutputHelper gets the console TextView and its ScrollView, so output that commands write
     * through OutputHelper lands in tv.
     */
    private void createStandardOutput() {
        ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
        OutputHelper.init(new OutputApp(tv, sv));
        bag = (TextView) findViewById(R.id.tvBagText);
    }

    /**
     * The final true argument is passed to every command started from this screen, and none of the
     * callers here use the returned boolean.
     */
    private boolean execute(String command, String arguments) {
        return Command.execute(MazeActivity.this, command, arguments, true);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks, and purge then drops the cancelled task from the timer's
        // queue.
        timeTicker.cancel();
        timeTicker.purge();
        MazeApplication.resetCurrentTime();
        super.onDestroy();
    }

    /**
     * Create User Interface
     */
    private void createGUI() {
        getActionBar().setTitle(R.string.app_name);
        setContentView(R.layout.app_main_view);

        tv = (TextView) findViewById(R.id.tvOutputText);
        timeView = (TextView) findViewById(R.id.textViewTime);

        menu = (FloatingActionMenu) findViewById(R.id.menu);
        // menu is null-checked here and in closeMenu, so a layout without the floating menu leaves
        // these two calls harmless.
        if(menu != null) {
            menu.setClosedOnTouchOutside(true);
        }

        // A long press clears the console and then runs "more"; returning false leaves the long
        // click unconsumed.
        tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                cleanConsole();
                executeMoreCommand();
                return false;
            }
        });

        ImageButton clean = (ImageButton)findViewById(R.id.imageButtonClear);
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanConsole();
            }
        });

        FloatingActionButton fab1 = (FloatingActionButton) findViewById(R.id.menu_item_1);
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeShowCommand();
            }
        });

        FloatingActionButton fab2 = (FloatingActionButton) findViewById(R.id.menu_item_2);
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeWhoCommand();
            }
        });

        FloatingActionButton fab3 = (FloatingActionButton) findViewById(R.id.menu_item_3);
        fab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeWhereCommand();
            }
        });

        FloatingActionButton fab4 = (FloatingActionButton) findViewById(R.id.menu_item_4);
        fab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeGoCommand(v);
            }
        });

        FloatingActionButton fab5 = (FloatingActionButton) findViewById(R.id.menu_item_5);
        fab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeTakeCommand(v);
            }
        });

        FloatingActionButton fab6 = (FloatingActionButton) findViewById(R.id.menu_item_6);
        fab6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeLetCommand(v);
            }
        });

        FloatingActionButton fab7 = (FloatingActionButton) findViewById(R.id.menu_item_7);
        fab7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeUseCommand(v);
            }
        });
    }

    private void cleanConsole() {
        tv.setText("");
    }

    private void closeMenu() {
        if(menu != null) {
            menu.close(true);
        }
    }

    /**
     * The show, who, more and where actions take no argument, so they pass an empty string and
     * close the floating menu right away.
     */
    private void executeMoreCommand() {
        execute("more","");
        closeMenu();
    }

    private void executeShowCommand() {
        execute("show","");
        closeMenu();
    }

    private void executeWhoCommand() {
        execute("who","");
        closeMenu();
    }

    /**
     * Lists bag items by name, and picking one runs "let" with that name and then refreshes the
     * bag panel, since the item may have left it. An empty bag shows a toast and no popup. The
     * floating menu closes at once while the popup stays open.
     */
    private void executeLetCommand(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        List<Usable> bagElements = User.getCurrentBagElements();
        if (bagElements.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.dialog_message_nothing_to_let, Toast.LENGTH_SHORT).show();
        } else {
            for (Usable u : bagElements) {
                popup.getMenu().add(u.getName());
            }

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    execute("let", "" + item.getTitle());
                    updateBag();
                    return true;
                }
            });

            popup.show();
        }
        closeMenu();
    }

    /**
     * Uses a two-step choice: first a bag item here, then a room object to apply it to in
     * openTargetMenu. The anchor v is final so the second popup can open at the same button.
     */
    private void executeUseCommand(final View v) {
        PopupMenu popupElements = new PopupMenu(this, v);

        final List<Usable> bagElements = User.getCurrentBagElements();

        if (bagElements.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.dialog_message_nothing_to_use, Toast.LENGTH_SHORT).show();
        } else {
            for (Usable u : bagElements) {
                popupElements.getMenu().add(u.getName());
            }

            popupElements.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem element) {
                    openTargetMenu(v, element);
                    return true;
                }
            });

            popupElements.show();
        }

        closeMenu();
    }

    /**
     * Both chosen names reach "use" as one argument joined by a colon; for example, item "key" on
     * target "door" gives "key:door". When the room has no objects, the toast names the item.
     */
    private void openTargetMenu(View v, final MenuItem element) {
        PopupMenu popupManipulables = new PopupMenu(this, v);
        List<Manipulable> manipulables = Room.getManipulables();

        if (manipulables.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_message_nothing_where_to_use) + " " + element.getTitle(), Toast.LENGTH_SHORT).show();
        } else {
            for (Manipulable u : manipulables) {
                popupManipulables.getMenu().add(u.getName());
            }

            popupManipulables.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem target) {
                    execute("use", element.getTitle() + ":" + target.getTitle());
                    updateBag();
                    return true;
                }
            });
        }

        popupManipulables.show();
    }

    private void executeWhereCommand() {
        execute("where","");
        closeMenu();
    }

    /**
     * Works only in a lit room. Directions are shown as localized names from Compas.getName, and
     * Compas.getDirection turns the tapped title back into the direction that "go" receives. In
     * the dark, a message goes to the console and no command runs.
     */
    private void executeGoCommand(View v) {
        if (Room.isLightOn()) {
            PopupMenu popup = new PopupMenu(MazeActivity.this, v);
            for (Compas u : Room.directionsToGo()) {
                popup.getMenu().add(Compas.getName(this, u));
            }

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    String dir = Compas.getDirection(MazeActivity.this, "" + item.getTitle());
                    execute("go", "" + dir);
                    updateBag();
                    return true;
                }
            });

            popup.show();
        } else {
            OutputHelper.show(getString(R.string.app_messages_room_dark));
            OutputHelper.br();
        }

        closeMenu();
    }

    /**
     * Like the go action, this needs light; it lists room elements, and a pick runs "take" and
     * then refreshes the bag panel.
     */
    private void executeTakeCommand(View v) {
        if (Room.isLightOn()) {
            PopupMenu popup = new PopupMenu(MazeActivity.this, v);

            List<Usable> roomElements = Room.getElements();

            if (roomElements.isEmpty()) {
                Toast.makeText(getApplicationContext(), R.string.dialog_message_nothing_to_take, Toast.LENGTH_SHORT).show();
            } else {
                for (Usable u : roomElements) {
                    popup.getMenu().add(u.getName());
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        execute("take", "" + item.getTitle());
                        updateBag();
                        return true;
                    }
                });

                popup.show();
            }
        } else {
            OutputHelper.show(getString(R.string.app_messages_room_dark));
            OutputHelper.br();
        }

        closeMenu();
    }

    /**
     * Runs after onCreate, so tv and bag are already assigned; the goal text replaces whatever the
     * console held.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showGameGoal();
        updateBag();
    }

    private void showGameGoal() {
        tv.setText(Maze.goal);
    }

    /**
     * User.currentHasElements decides whether the empty message is shown; otherwise each item
     * becomes one line "-name (description)", so a lamp described as "lit" gives "-lamp (lit)".
     */
    private void updateBag() {
        if (!User.currentHasElements()) {
            bag.setText(R.string.dialog_message_nothing_here);
        } else {
            List<Usable> list = User.getCurrentBagElements();
            String text = "";
            for (Usable e : list) {
                text = text + "-" + e.getName() + " (" + e.getDescription() + ")\n";
            }
            bag.setText(text);
        }
    }

    @Override
    public void onPause() {
        AdBuilder.displayInterstitial(interstitial);
        // Saves the start timestamp rather than the elapsed time, so onResume restores the same
        // start and the displayed lapse includes the paused interval.
        MazeApplication.setCurrentTime(time);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // time is reloaded from the stored value on every resume, including the first one after
        // onCreate.
        time = MazeApplication.getCurrentTime();
    }

    @Override
    public void onStart() {
        super.onStart();
        Tracker t = MazeApplication.getTracker();
        t.send(new HitBuilders.AppViewBuilder().build());
        AdBuilder.displayInterstitial(interstitial);
    }

    @Override
    public void onBackPressed() {
        if (MazeApplication.isShowExitDialogEnabled()) {
            DialogBuilder.showExitDialog(MazeActivity.this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every listed menu id returns true, and only unknown ids fall through to the superclass
        // result.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_settings:
                DialogBuilder.showPreferencesDialog(MazeActivity.this);
                break;
            case R.id.action_share:
                DialogBuilder.showSharedThisDialog(MazeActivity.this);
                break;
            case R.id.action_show_changes:
                DialogBuilder.showLatestChangesDialog(MazeActivity.this);
                break;
            case R.id.action_send_email:
                DialogBuilder.openEmailApp(MazeActivity.this);
                break;
            case R.id.action_show_top:
                DialogBuilder.showLeadBoltWall(MazeActivity.this);
                break;
            case R.id.action_show_about:
                DialogBuilder.showAboutAppDialog(MazeActivity.this);
                break;
            case R.id.action_exit:
                // Exit from the menu follows the same preference as the back button: a
                // confirmation dialog when enabled, otherwise an immediate finish.
                if (MazeApplication.isShowExitDialogEnabled()) {
                    DialogBuilder.showExitDialog(MazeActivity.this);
                } else {
                    finish();
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected int getAdContainer() {
        return 0;
    }
}
