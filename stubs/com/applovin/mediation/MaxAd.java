// Stands in for the AppLovin MAX SDK: its ad servers cannot be reached from here, so no ad ever fills.
package com.applovin.mediation;

public interface MaxAd {
}
