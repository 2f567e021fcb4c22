/*
 * animateText stores the text, clears the view and starts a chain on the view's Handler, where
 * each run of characterAdder shows one more leading character and reposts itself until the whole
 * text shows; the delay is read at every post, so setCharacterDelay also changes a chain already
 * running.
 */
package vt.diseasedisoders.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that types its text out, one more character every delay.
 */
public class Typewriter extends TextView {

    private final Handler handler = new Handler();
    private CharSequence text;
    private int index;
    private long delay = 150;

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // Pre-increment, so the first run already shows one character: for "abc" at 150 ms the
            // view reads "a", "ab", "abc" at 150, 300 and 450 ms, then stops posting.
            setText(text.subSequence(0, ++index));
            if (index < text.length()) {
                handler.postDelayed(characterAdder, delay);
            }
        }
    };

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        this.text = text;
        index = 0;
        setText("");
        // Dropping a pending run first keeps a restart from leaving two chains typing into one
        // view.
        handler.removeCallbacks(characterAdder);
        handler.postDelayed(characterAdder, delay);
    }

    public void setCharacterDelay(long millis) {
        delay = millis;
    }
}
