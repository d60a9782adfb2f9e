/*
 * A vertical RecyclerView that shows a changelog read from a raw JSON resource. loadFromRaw
 * expects an array of objects, each with a "release" string and a "changes" array of strings. It
 * turns them into one flat list of ChangelogItems, a header item for each release followed by one
 * item for each of its changes, and hands that list to a ChangelogAdapter.
 */
package com.cydera.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Changelog extends RecyclerView {

    public Changelog(Context context) {
        this(context, null);
    }

    public Changelog(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public Changelog(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Tells RecyclerView that adapter content changes will not resize the list itself.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public Changelog loadFromRaw(int res) {
        try {
            final StringBuilder builder = new StringBuilder();
            final BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getResources().openRawResource(res))
            );
            String line;
            // Lines are joined without separators and blank lines are skipped. This does not
            // matter for JSON tokens, but a string split across lines loses its line break.
            while ((line = reader.readLine()) != null) {
                if (line != null && line.length() != 0) {
                    builder.append(line);
                }
            }
            reader.close();

            final ArrayList<ChangelogItem> data = new ArrayList<>();
            // For example, [{"release":"1.1","changes":["a","b"]}] yields three items: header
            // "1.1", then "a" and "b".
            final JSONArray changelog = new JSONArray(builder.toString());
            for (int i = 0, len = changelog.length(); i < len; i++) {
                final JSONObject release = changelog.getJSONObject(i);
                // Type 0 is a release header
                data.add(new ChangelogItem()
                        .setType(0)
                        .setText(release.getString("release"))
                );
                final JSONArray changes = release.getJSONArray("changes");
                for (int j = 0, chlen = changes.length(); j < chlen; j++) {
                    // Type 1 is a single change entry
                    data.add(new ChangelogItem()
                            .setType(1)
                            .setText(changes.getString(j))
                    );
                }
            }

            // Each successful call replaces any earlier adapter.
            setAdapter(new ChangelogAdapter(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

}
