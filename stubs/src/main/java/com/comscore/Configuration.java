// Stand-in for the analytics SDK's configuration: keeps the clients added.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public class Configuration {

	final List<PublisherConfiguration> clients = new ArrayList<>();

	public void addClient(PublisherConfiguration client) {
		clients.add(client);
	}
}
