// Replacement for the com.reticode framework: the base of every screen. It sets the screen's
// layout, shows the up button where the screen asks for one, and logs the screen's name.
package com.reticode.framework.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutResourceId());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && hasBackToolbarButton()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("Screen", getScreenName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && hasBackToolbarButton()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract int getActivityLayoutResourceId();

    protected abstract String getScreenName();

    protected abstract boolean hasBackToolbarButton();
}
