// Stand-in for AppLovin's com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters (not served): the parameters of one ad response.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
