/*
 * Collects the player's name and moves on to level selection once the name is long enough. For
 * installs from Google Play it first either records acceptance of a custom EULA or shows the EULA,
 * depending on MazeApplication.forceEula. The name field is prefilled from the stored name. A text
 * watcher keeps the clear button visible only while the field has text.
 */
package net.zalralio.maze.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.appjolt.sdk.Appjolt;

import net.zalralio.maze.MazeActivity;
import net.zalralio.maze.MazeApplication;
import net.zalralio.maze.lite2.R;

public class RegisterActivity extends FragmentActivity {

    private EditText name;
    private ImageButton cleanName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Appjolt.isGooglePlayInstall(this)){
            if (MazeApplication.forceEula())
                Appjolt.userAcceptedCustomEULA(this);
            else
                Appjolt.showEULA(this);
        }

        createGUI();
    }

    private void createGUI() {

        setContentView(R.layout.app_register_view);

        String userName = MazeApplication.getUserName();

        name = (EditText) findViewById(R.id.editTextName);
        cleanName = (ImageButton) findViewById(R.id.imageButtonCleanName);
        // An empty stored name leaves the field blank and hides the clear button from the start.
        if (!userName.isEmpty()) name.setText(userName);
        cleanName.setVisibility(userName.isEmpty() ? View.GONE : View.VISIBLE);

        Button next = (Button) findViewById(R.id.buttonNext);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goApp();
            }
        });

        cleanName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the text watcher, which then hides this button.
                name.setText(null);
            }
        });

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cleanName.setVisibility(name.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void resumeApp() {

        Intent i = new Intent(this, MazeActivity.class);
        startActivity(i);
        finish();
    }

    private void goApp() {
        // The name needs at least four characters, spaces included: "Ana" gets the too-short toast
        // and stays here, while "Anna" is saved and the level screen opens.
        if (name.getText().length() > 3) {
            // The name is saved only on success, so a rejected entry leaves the stored name
            // unchanged.
            MazeApplication.setUserName(name.getText().toString());
            Intent i = new Intent(this, LevelActivity.class);
            startActivity(i);
            finish();
        }
        else
            Toast.makeText(this, R.string.dialog_message_name_short, Toast.LENGTH_LONG).show();
    }
}
