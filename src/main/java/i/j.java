package i;

import androidx.appcompat.app.AppCompatActivity;

import fragment.FragmentRegistry;

import n1.e0_2;

/** Stands for AppCompat's {@code AppCompatActivity}: {@code m} and {@code getFragmentRegistry} are getSupportFragmentManager. */
public class j extends AppCompatActivity {
    public final e0_2 m() {
        return new e0_2(getSupportFragmentManager());
    }

    public final FragmentRegistry getFragmentRegistry() {
        return new FragmentRegistry(getSupportFragmentManager());
    }
}
