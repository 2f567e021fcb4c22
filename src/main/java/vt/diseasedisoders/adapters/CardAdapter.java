/*
 * Turns rows of a dictionary cursor into card views for a list. Each bind decodes the row's
 * gzip-compressed Definition blob into text, shows Name as the title, picks a red or gray bookmark
 * from is_favorites, and draws a rounded tile holding the title's first letter. The adapter never
 * writes data. A tap on the card sends the decoded text, and a tap on the bookmark sends the row
 * id and current flag, to the ItemListener, which decides what happens.
 */
package vt.diseasedisoders.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import vt.android.medical.disorders.handbook.R;
import vt.diseasedisoders.listeners.ItemListener;

public class CardAdapter extends CursorAdapter {

    private final String tag = "CardAdapter";
    private ItemListener listener;
    /**
     * Kept from construction to reach resources for the bookmark icons and the tile colors.
     */
    private Context context;

    public CardAdapter(Context context, Cursor c, ItemListener listener) {
        super(context, c, 0);
        this.listener = listener;
        this.context=context;
    }

    /**
     * Returns the background color for the letter tile corresponding to the given key.
     */
    private int getColorForLetter(String str) {
        // Hashes the key into the letter_tile_colors array, so the same key always gets the same
        // color; with an 8-color array, key "5" (hash 53) gives 53 % 8 = index 5.
        if (TextUtils.isEmpty(str)) {
            // Use default color
            return R.color.topic_color_turquoise;
        }

        Resources res = context.getResources();
        TypedArray mTileColors= res.obtainTypedArray(R.array.letter_tile_colors);
        final int tileNumber = Math.abs(str.hashCode()) % mTileColors.length();

        final int defaultColor = res.getColor(R.color.letter_tile_default_color);
        return mTileColors.getColor(tileNumber, defaultColor);
    }


    /**
     * Inflates gzip bytes and joins the decoded lines with no separator, so line breaks inside the
     * stored text are lost. A read error is logged and stops the loop, and whatever was read
     * before it becomes the result.
     */
    private String decompress(byte[] in) {
        String line;
        StringBuilder stringBuilder = new StringBuilder();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                in);
        GZIPInputStream gzipInputStream = null;
        try {
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
        } catch (IOException e) {
            Log.d(tag, "Error converter: " + e.getMessage());
        }
        InputStreamReader inputStreamReader = new InputStreamReader(
                gzipInputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        while (true) {

            try {
                // readLine returns null at the end of the stream, which ends the loop.
                if (!((line = bufferedReader.readLine()) != null)) break;
            } catch (IOException e) {
                Log.d(tag, "Error converter: " + e.getMessage());
                break;
            }
            stringBuilder.append(line);
        }
        try {

            gzipInputStream.close();
            byteArrayInputStream.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (IOException e) {
                      Log.d(tag, "Error converter: " + e.getMessage());
        }

        return stringBuilder.toString();
    }


    /**
     * Runs for every visible row, including on recycled views, so each view and listener is reset
     * here from the current row.
     */
    @Override
    public void bindView(View convertView, Context mContext, Cursor cursor) {

        TextView titleTextView = (TextView) convertView.findViewById(R.id.txtTitle);
        LinearLayout wordPanel= (LinearLayout) convertView.findViewById(R.id.word_panel);
        ImageView headerImage= (ImageView) convertView.findViewById(R.id.image_nurse);
        // Decoded again on every bind; it is final so the card's click listener can send it.
        final String word = decompress(cursor.getBlob(cursor.getColumnIndex("Definition")));

       final int isFav = cursor.getInt(cursor.getColumnIndex("is_favorites"));
       final int id = cursor.getInt(cursor.getColumnIndex("_id"));


        // Replaces any listener left from the view's previous row; the closure holds this row's
        // text.
        wordPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWordSelected(word);
            }
        });


        ImageView favView=(ImageView)convertView.findViewById(R.id.fav);

          if(isFav==1) {
              favView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_red_bookmark));
          }else{
              favView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_gray_bookmark));
          }

        favView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the flag as it was read at bind time; the listener works out the new
                // value, and the icon changes only when the list is rebound.
                listener.onFavoriteToggle(id,isFav);

            }
        });



        String title = cursor.getString(cursor.getColumnIndex("Name"));
        titleTextView.setText(title);


        // Requires a non-empty Name, because substring throws on an empty one.
        String letter= title.substring(0,1);
        // The color is keyed by the row id, not by the letter, so rows that share an initial can
        // differ; 4 is the border width and 10 the corner radius.
        Drawable drawable = TextDrawable.builder().beginConfig().withBorder(4).endConfig().buildRoundRect(letter, getColorForLetter(id+""),10);


        headerImage.setImageDrawable(drawable);
    }

    /**
     * Only inflates card_word without attaching it to the parent; bindView fills it in.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.card_word, parent, false);
    }
}
