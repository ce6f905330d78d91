/*
 * Lists a lazily built GeckoLib renderer for each item and each block item. Each constant wraps a
 * Supplier, so a renderer and its model are only constructed when get() is called, and each call
 * builds a new instance. The suppliers are typed Supplier<?>, so the caller must cast the result
 * to the renderer type it expects.
 */
package com.evravan.nmcmobs.client.renderer;

import com.evravan.nmcmobs.client.model.item.ButterflyNetModel;
import com.evravan.nmcmobs.client.model.item.GeoBlockItemModel;
import com.evravan.nmcmobs.client.model.item.GeoItemModel;
import com.evravan.nmcmobs.client.model.item.GiraffeSaddleItemModel;
import com.evravan.nmcmobs.client.model.item.GryphonSaddleItemModel;
import com.evravan.nmcmobs.client.model.item.HippoSaddleItemModel;
import com.evravan.nmcmobs.client.model.item.MountainGoatSaddleItemModel;
import com.evravan.nmcmobs.client.model.item.OstrichSaddleItemModel;
import com.evravan.nmcmobs.client.model.item.PegasusSaddleItemModel;
import com.evravan.nmcmobs.client.model.item.RamSaddleItemModel;
import com.evravan.nmcmobs.client.model.item.UnicornSaddleItemModel;
import com.evravan.nmcmobs.client.model.item.YohohohoBottleItemModel;
import com.evravan.nmcmobs.client.model.item.ZebraSaddleItemModel;
import com.evravan.nmcmobs.client.renderer.item.BigNetItemRenderer;
import com.evravan.nmcmobs.client.renderer.item.GeoBlockItemItemRenderer;
import com.evravan.nmcmobs.client.renderer.item.GeoItemItemRenderer;
import com.evravan.nmcmobs.client.renderer.item.ThrowNetItemRenderer;

import java.util.function.Supplier;

import net.minecraft.client.renderer.RenderType;

public class RendererSupplier {
    /**
     * The saddles, the bottle and the butterfly net all use the generic GeoItemItemRenderer with
     * their own model, while the two nets have dedicated renderer classes.
     */
    public static enum Items {
        // @formatter:off
        GRYPHON_SADDLE      (() -> new GeoItemItemRenderer<>(new GryphonSaddleItemModel())),
        PEGASUS_SADDLE      (() -> new GeoItemItemRenderer<>(new PegasusSaddleItemModel())),
        RAM_SADDLE          (() -> new GeoItemItemRenderer<>(new RamSaddleItemModel())),
        OSTRICH_SADDLE      (() -> new GeoItemItemRenderer<>(new OstrichSaddleItemModel())),
        HIPPO_SADDLE        (() -> new GeoItemItemRenderer<>(new HippoSaddleItemModel())),
        MOUNTAIN_GOAT_SADDLE(() -> new GeoItemItemRenderer<>(new MountainGoatSaddleItemModel())),
        ZEBRA_SADDLE        (() -> new GeoItemItemRenderer<>(new ZebraSaddleItemModel())),
        GIRAFFE_SADDLE      (() -> new GeoItemItemRenderer<>(new GiraffeSaddleItemModel())),
        UNICORN_SADDLE      (() -> new GeoItemItemRenderer<>(new UnicornSaddleItemModel())),
        BIG_NET             (() -> new BigNetItemRenderer()), 
        THROW_NET           (() -> new ThrowNetItemRenderer()), 
        YOHOHOHO_BOTTLE     (() -> new GeoItemItemRenderer<>(new YohohohoBottleItemModel())),
        BUTTERFLY_NET       (() -> new GeoItemItemRenderer<>(new ButterflyNetModel()));


        /**
         * Calling get() constructs a new renderer and model each time.
         */
        public final Supplier<?> rendererSupplier;
        private Items(Supplier<?> rendererSupplier) {
            this.rendererSupplier = rendererSupplier;
        }
    }

    /**
     * Block item renderers, all built on GeoBlockItemItemRenderer except NONE.
     */
    public static enum Blocks {
       /**
        * Yields null, so a caller must handle block items that get no custom renderer.
        */
       NONE                (() -> null),
       DEFAULT             (() -> new GeoBlockItemItemRenderer(new GeoBlockItemModel())),
       /**
        * SAFE and GRYPHON_STICK pair the block item renderer with GeoItemModel instead of
        * GeoBlockItemModel.
        */
       SAFE                (() -> new GeoBlockItemItemRenderer(new GeoItemModel())),
       /**
        * Same model as DEFAULT but overrides the render type with RenderType::m_110470_.
        */
       TRANSLUCENT         (() -> new GeoBlockItemItemRenderer(new GeoBlockItemModel(), RenderType::m_110470_)),
       GRYPHON_STICK       (() -> new GeoBlockItemItemRenderer(new GeoItemModel()));
       // @formatter:on

        public final Supplier<?> rendererSupplier;
        private Blocks(Supplier<?> rendererSupplier) {
            this.rendererSupplier = rendererSupplier;
        }
    }
}
