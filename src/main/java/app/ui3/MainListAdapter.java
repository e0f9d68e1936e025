package app.ui3;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.dordaren.view.activities.MainActivity;
import app.stats2.MainTab;

public final class MainListAdapter extends FragmentStateAdapter {
    public List<MainTab> tabs;

    public MainListAdapter(MainActivity activity) { super(activity); }

    /**
     * A new instance of the tab's page fragment, made through its no-argument constructor as the
     * fragment manager does on restore.
     */
    @Override
    public final Fragment createFragment(int position) {
        Class<? extends Fragment> fragmentClass = tabs.get(position).fragmentClass;
        try {
            return fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Tab fragment cannot be created: " + fragmentClass.getName(), e);
        }
    }

    /**
     * tabs must be assigned before the list asks for its size, otherwise this throws
     * NullPointerException.
     */
    @Override
    public final int getItemCount() { return tabs.size(); }
}
