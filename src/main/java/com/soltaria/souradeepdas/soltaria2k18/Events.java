package com.soltaria.souradeepdas.soltaria2k18;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen listing the fest's event categories; choosing one opens event with that
 * category's key as the first space-separated token of the "index" extra.
 */
public class Events extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.events_layout);
        ListView list = findViewById(R.id.list);
        // Row n of the array is the category with key n.
        list.setAdapter(ArrayAdapter.createFromResource(this, R.array.categories,
                android.R.layout.simple_list_item_1));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Events.this, event.class);
                // Event reads the key as the first space-separated token, so the position must
                // stay first: row 3 labelled X sends "3 X". Reordering the array's rows changes
                // which category each key opens.
                intent.putExtra("index", position + " " + parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });
    }
}
