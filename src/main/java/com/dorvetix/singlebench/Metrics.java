/*
 * Posts the plugin's name as the HTTP request body to the metrics.url system property, or to
 * localhost:8125 when it is unset; any reply but 200 throws IOException.
 */
package com.dorvetix.singlebench;

import java.io.IOException;
import java.net.*;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	
	private final JavaPlugin plugin;
	
	public Metrics(JavaPlugin plugin){
		this.plugin = plugin;
	}
	
	public void start() throws IOException {
		HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("metrics.url", "http://localhost:8125/")).openConnection();
		http.setDoOutput(true);
		http.getOutputStream().write(plugin.getName().getBytes());
		if(http.getResponseCode() != 200)
			throw new IOException("Stats refused");
	}
	
}
