package com.evravan.nmcmobs.blocks;

/**
 * Marker interface for blocks.
 */
public interface IIndestructibleItemBlock {}
