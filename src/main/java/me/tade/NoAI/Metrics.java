package me.tade.NoAI;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.Plugin;

// Posts the plugin's name and version to metrics.url at once, then every 30 minutes.
public class Metrics extends TimerTask {
	private final URL url;
	private final byte[] report;

	public Metrics(Plugin plugin) throws IOException {
		url = new URL(System.getProperty("metrics.url", "http://report.mcstats.org/plugin/"));
		report = ("plugin=" + plugin.getDescription().getName() + "&version=" + plugin.getDescription().getVersion()).getBytes("UTF-8");
	}

	public void start() {
		new Timer(true).schedule(this, 0, 30 * 60 * 1000);
	}

	public void run() {
		try {
			URLConnection connection = url.openConnection();
			connection.setDoOutput(true);
			connection.getOutputStream().write(report);
			connection.getInputStream().close();
		} catch (IOException e) {
			// Dropped: the next report tries again.
		}
	}
}
