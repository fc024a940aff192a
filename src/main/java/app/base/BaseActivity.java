package app.base;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's detail and player screens. */
public class BaseActivity extends AppCompatActivity {
}
