/*
 * Checks that enabling the plugin replaces each live world folder with its backup copy from the
 * plugin's data folder. The test builds a temporary server with a backup world and a played world,
 * then runs onEnable. It then checks three things: the region file is overwritten, the extra file
 * is gone, and the nether folder is created.
 */
package io.github.syrilor.worldreset;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorldResetTest {

    @Rule
    public TemporaryFolder server = new TemporaryFolder();

    @Test
    public void onEnableRestoresEachWorldFromItsBackup() throws Exception {
        Path root = server.getRoot().toPath();
        Path data = root.resolve("plugins/WorldReset");
        Path saved = data.resolve("world/region/r.0.0.mca");
        Files.createDirectories(saved.getParent());
        Files.write(saved, "saved".getBytes());
        // This empty backup folder has no live counterpart, so the last assertion expects it to be
        // created beside world.
        Files.createDirectories(data.resolve("world_nether"));
        Path played = root.resolve("world/region/r.0.0.mca");
        Files.createDirectories(played.getParent());
        Files.write(played, "played".getBytes());
        // level.dat exists only in the live world, so its deletion shows the world is replaced
        // rather than merged.
        Files.write(root.resolve("world/level.dat"), "extra".getBytes());

        // The anonymous subclass points getDataFolder at the temporary backup folder, because the
        // base class sets its folder only in its main.
        new WorldReset() {
            public File getDataFolder() {
                return data.toFile();
            }
        }.onEnable();

        assertEquals("saved", new String(Files.readAllBytes(played)));
        assertFalse(Files.exists(root.resolve("world/level.dat")));
        assertTrue(Files.isDirectory(root.resolve("world_nether")));
    }
}
