/*
 * Declares an empty final class with no members.
 */
package com.example.examda.store;

public final class Defaults {
}
