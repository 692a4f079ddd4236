package com.galnerix.firebucks.modals;

/**
 * Result of an endpoint that no screen calls yet; it has no fields until one reads them.
 */
public class DailyModal {
}
