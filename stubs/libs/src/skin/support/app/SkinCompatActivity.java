// A small stand-in for the skin-support library's activity base, written from this app's calls (no skin switching).
package skin.support.app;

import androidx.appcompat.app.AppCompatActivity;

public class SkinCompatActivity extends AppCompatActivity {
}
