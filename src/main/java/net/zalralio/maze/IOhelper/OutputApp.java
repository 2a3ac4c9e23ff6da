/*
 * Appends game text to an Android TextView and, after each show call, scrolls the surrounding
 * ScrollView to its bottom.
 */
package net.zalralio.maze.IOhelper;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public class OutputApp implements Output{

	private TextView out;
	private ScrollView chat_ScrollView;

	public OutputApp(TextView out, ScrollView chat_ScrollView){
		this.out=out;
		this.chat_ScrollView=chat_ScrollView;
	}

	@Override
	public void br() {
		out.append("\n");		
	}

	@Override
	public void show(String... args) {
		// Each argument becomes its own line, ending in a newline.
		for(String s:args){
			out.append(s+"\n");
		}
		scrollDown();
	}

	private void scrollDown() {
		// Posted so the scroll runs later on the UI thread, after the appended text has been laid
		// out.
		chat_ScrollView.post(new Runnable() {
			
			@Override
			public void run() {
				chat_ScrollView.fullScroll(View.FOCUS_DOWN);
				
			}
		});
	}

	@Override
	public void show(Character c) {
		out.append(c+"");
		scrollDown();
	}
}
