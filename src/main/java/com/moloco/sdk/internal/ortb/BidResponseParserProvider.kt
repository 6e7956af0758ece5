/*
 * Holds one lazily created bid response parser, built with the shared json instance.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.json

internal object BidResponseParserProvider {

    val instance: BidResponseParserImpl by lazy {
        BidResponseParserImpl(json = json)
    }

}
