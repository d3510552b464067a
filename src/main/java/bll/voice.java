/*
 * Empty class with no fields or methods.
 */
package bll;

public class voice {
}
