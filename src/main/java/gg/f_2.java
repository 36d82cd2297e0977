package gg;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

// Stands for dagger.hilt.android.internal.managers.FragmentComponentManager:
// c = generatedComponent, b/d = createContextWrapper(Context/LayoutInflater, Fragment), e = findActivity.
public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object c() {
        return generatedComponent();
    }

    public static ContextWrapper b(Context base, Fragment fragment) {
        return FragmentComponentManager.createContextWrapper(base, fragment);
    }

    public static ContextWrapper d(LayoutInflater baseInflater, Fragment fragment) {
        return FragmentComponentManager.createContextWrapper(baseInflater, fragment);
    }

    public static Context e(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
