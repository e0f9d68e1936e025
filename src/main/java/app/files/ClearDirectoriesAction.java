package app.files;

import java.io.File;
import java.util.List;

import app.callback.Action;
import app.util2.FileUtils;

/**
 * Deletes each directory with everything in it; a missing directory is skipped. Callers create
 * the directories again when they next write into them.
 */
public final class ClearDirectoriesAction implements Action {
    public final List<File> directories;

    public ClearDirectoriesAction(List<File> directories) {
        this.directories = directories;
    }

    @Override
    public void execute() {
        for (File directory : directories) {
            FileUtils.delete(directory);
        }
    }
}
