/*
 * Holds the six strings every query-style search delegate is configured with: endpoint, API
 * version, key, SDK version, and client id and version. Outside the package, instances come only
 * from the builder, whose build passes each field to the constructor as set, or null if never set.
 */
package com.obsatro.online.sdk.search;

/**
 * Immutable class representing configuration of Online Search Api Service
 */
public class OnlineSearchServiceConfiguration {

    /**
     * Search service host used by API.
     */
    public final String endpoint;
    /**
     * Api version
     */
    public final String apiVersion;
    /**
     * Api key
     */
    public final String apiKey;
    /**
     * SDK version
     */
    public final String sdkVersion;
    /**
     * Application client agent
     */
    public final String applicationClientId;
    /**
     * Application client version
     */
    public final String applicationClientVer;

    /**
     * Package-private, so code outside the package must go through builder(). Arguments are stored
     * as given, with no null or format checks.
     */
    OnlineSearchServiceConfiguration(String endpoint, String apiVersion, String apiKey, String sdkVersion, String applicationClientId, String applicationClientVer) {
        this.endpoint = endpoint;
        this.apiVersion = apiVersion;
        this.apiKey = apiKey;
        this.sdkVersion = sdkVersion;
        this.applicationClientId = applicationClientId;
        this.applicationClientVer = applicationClientVer;
    }

    public static OnlineSearchServiceConfigurationBuilder builder() {
        return new OnlineSearchServiceConfigurationBuilder();
    }



    /**
     * Mutable fluent builder. Each setter overwrites its field and returns the same builder, so a
     * second call keeps the last value. build can run repeatedly, each time producing a new
     * configuration from the current values.
     */
    public static class OnlineSearchServiceConfigurationBuilder {
        private String endpoint;
        private String apiVersion;
        private String apiKey;
        private String sdkVersion;
        private String applicationClientId;
        private String applicationClientVer;

        OnlineSearchServiceConfigurationBuilder() {
        }

        public OnlineSearchServiceConfigurationBuilder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder apiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder applicationClientId(String applicationClientId) {
            this.applicationClientId = applicationClientId;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder applicationClientVer(String applicationClientVer) {
            this.applicationClientVer = applicationClientVer;
            return this;
        }

        /**
         * Copies the builder's current field values into a new configuration; fields never set are
         * passed as null.
         */
        public OnlineSearchServiceConfiguration build() {
            return new OnlineSearchServiceConfiguration(endpoint, apiVersion, apiKey, sdkVersion, applicationClientId, applicationClientVer);
        }

        public OnlineSearchServiceConfigurationBuilder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        @Override
        public String toString() {
            return "OnlineSearchServiceConfiguration.OnlineSearchServiceConfigurationBuilder(endpoint=" + this.endpoint + ", apiVersion=" + this.apiVersion + ", apiKey=" + this.apiKey + ", sdkVersion=" + this.sdkVersion + ", applicationClientId=" + this.applicationClientId + ", applicationClientVer=" + this.applicationClientVer + ")";
        }
    }

    /**
     * Prints every field except apiKey, so logging the configuration does not include the key.
     */
    @Override
    public String toString() {
        return "OnlineSearchServiceConfiguration{" +
                "endpoint='" + endpoint + '\'' +
                ", apiVersion='" + apiVersion + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", applicationClientId='" + applicationClientId + '\'' +
                ", applicationClientVer='" + applicationClientVer + '\'' +
                '}';
    }
}
