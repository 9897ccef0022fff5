package taldetec.shardaradio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((GridView) findViewById(R.id.gridview)).setAdapter(new GridviewAdapter(this, getResources().getStringArray(R.array.items), getResources().getStringArray(R.array.web)));
    }

    static void completeUpload(final ArrayList<String> arrayList) {
    }

    static void completeUpload(int result) {
    }
}
