// Stand-in for the Bukkit 1.8.8 API (Minecraft server): a configuration that is read from and written to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration extends ConfigurationSection {

    public FileConfiguration() {
        super();
    }

    /** The whole configuration as text. */
    public abstract String saveToString();

    /** Replaces the contents with those read from the text. */
    public abstract void loadFromString(String contents) throws InvalidConfigurationException;

    /** Writes the configuration to the file (UTF-8), creating its parent folders. */
    public void save(File file) throws IOException {
        if (file == null) throw new IllegalArgumentException("File cannot be null");
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create folder " + dir);
        }
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    /** Replaces the contents with the file's. */
    public void load(File file) throws IOException, InvalidConfigurationException {
        if (file == null) throw new IllegalArgumentException("File cannot be null");
        if (!file.isFile()) throw new FileNotFoundException(file.getPath());
        loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
