package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.Result2
import com.moloco.sdk.internal.ortb.model.BidResponse
import guard.CallGuard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Default implementation of BidResponseParser.
 */
internal class BidResponseParserImpl(
    private val json: Json
) : BidResponseParser {

    private val guard = CallGuard()

    /**
     * Parses the bid response JSON and substitutes the auction price macro in its bids.
     *
     * @param bidResponseJson JSON data from BID response.
     * @return parsed BidResponse, or the exception text on failure.
     */
    override suspend fun invoke(
        bidResponseJson: String
    ): Result2<BidResponse, String> = guard.withGuardContext {
        // Decoding runs on Dispatchers.Default, so parsing a large response does not block the
        // caller's thread.
        withContext(Dispatchers.Default) {
            return@withContext try {
                Result2.Success(
                    json.decodeFromString<BidResponse>(bidResponseJson).applyAuctionPrice()
                )
            } catch (ex: Exception) {
                // Any exception from decoding or macro substitution becomes an Error holding the
                // exception's string form, not a thrown exception.
                Result2.Error("$ex")
            }
        }
    }
}
