/*
 * Rebuilds a bid response with each bid's adm and nurl having every `${AUCTION_PRICE}` placeholder
 * replaced by that bid's price. A null price removes the placeholder, and a null nurl stays null.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.ortb.model.BidResponse
import com.moloco.sdk.internal.ortb.model.SeatBid

/**
 * Escapes the dollar sign and braces so the pattern matches the placeholder text literally.
 */
private val auctionPriceRegex = Regex("\\$\\{AUCTION_PRICE\\}")

/**
 * Substitutes the auction price macro in each bid's adm and nurl with the bid price.
 */
fun BidResponse.applyAuctionPrice(): BidResponse = BidResponse(
    seatBid = this.seatBid.map { seatBid: SeatBid ->
        SeatBid(
            bid = seatBid.bid.map { bid: Bid ->
                val replacement = bid.price?.toString() ?: ""
                // Only adm and nurl change; price and ext are copied unchanged into the new Bid.
                Bid(
                    adm = bid.adm.replace(
                        regex = auctionPriceRegex,
                        replacement = replacement
                    ),
                    price = bid.price,
                    nurl = bid.nurl?.replace(
                        regex = auctionPriceRegex,
                        replacement = replacement
                    ),
                    ext = bid.ext
                )
            }
        )
    }
)
