// Stand-in for the analytics SDK's publisher configuration: holds the id and secret it is built with.
package com.comscore;

public class PublisherConfiguration {

	final String publisherId;
	final String publisherSecret;

	PublisherConfiguration(String publisherId, String publisherSecret) {
		this.publisherId = publisherId;
		this.publisherSecret = publisherSecret;
	}

	public static class Builder {
		private String publisherId;
		private String publisherSecret;

		public Builder publisherId(String publisherId) {
			this.publisherId = publisherId;
			return this;
		}

		public Builder publisherSecret(String publisherSecret) {
			this.publisherSecret = publisherSecret;
			return this;
		}

		public PublisherConfiguration build() {
			return new PublisherConfiguration(publisherId, publisherSecret);
		}
	}
}
