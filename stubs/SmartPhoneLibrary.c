/*
 * SmartPhoneLibrary.c - stands in for the maker's libSmartPhoneLibrary, which decodes the boat's network.
 * Fapi_Native loads it before libNavViewer. Here it holds nothing: the feed receiver and the value store
 * that take the network's place are in NavViewer.c, so libNavViewer needs no other library at load time.
 */
int SmartPhoneLibrary_stand_in;
