package i;

import androidx.appcompat.app.AppCompatActivity;

import n1.e0_2;

/** Stands for AppCompat's {@code AppCompatActivity}: {@code m} is getSupportFragmentManager. */
public class j extends AppCompatActivity {
    public final e0_2 m() {
        return new e0_2(getSupportFragmentManager());
    }
}
