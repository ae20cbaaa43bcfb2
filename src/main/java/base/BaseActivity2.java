package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's inner screens (not the launcher).
 */
public class BaseActivity2 extends AppCompatActivity {
}
