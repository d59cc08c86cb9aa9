/*
 * Wraps libGDX Preferences so every key and value is stored as a Base64 string of AES/CBC
 * ciphertext, with the AES key derived by PBKDF2 from a password built in the constructor. Reads
 * encrypt the requested key again to find the entry. This works because the same key, fixed IV and
 * fixed salt give the same ciphertext for the same text on every run. If cipher setup throws, both
 * directions switch to plain Base64 for the life of the object. Integers and booleans are stored
 * as encrypted strings, and nothing is persisted until flush is called.
 */
package com.ralvivio.strikeball.ads;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;
import com.ralvivio.strikeball.level2.Screens;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedPreferences
{
    public EncryptedPreferences(final Preferences prefs)
    {
    	trueValue = "true";
        this.prefs = prefs;
        
        //password for the key: device identity on Android, otherwise a slice of the screens' string forms
        String hashValue;

        if(GameContext.platform == Platform.ANDROID && 
        		GameContext.deviceId != null && GameContext.deviceSecret != null)
        {
        	//base64 encode
        	String hash = Base64Coder.encodeString(GameContext.deviceId + GameContext.deviceSecret);
        	
        	// Doubling repeats the encoded text until it reaches at least 16 characters; for
        	// example, 12 characters become 24, and the first 16 are kept.
        	while(hash.length() < 16)
        	{
        		hash += hash;
        	}
        	
        	//just take the first 16 characters
        	hashValue = hash.substring(0, 16);
        }
        else
        {
        	hashValue = "" + Screens.splashScreen + Screens.mainMenuScreen + Screens.levelSelectScreen + Screens.levelScreen;
        	// Requires the concatenated string to be at least 216 characters long; otherwise
        	// substring throws, and it does so outside the try block below.
        	hashValue = hashValue.substring(200, 216);
        }

        useFallback = false;

        try
        {
			this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            
            //fixed salt and IV patterns, the same on every run
			int saltLength = 128;
			// The salt is 128 bytes, and the IV length comes from the cipher's block size, which
			// is 16 for AES.
			int ivLength = this.encryptCipher.getBlockSize();
			
            byte[]salt = new byte[saltLength];
            byte[] ivData = new byte[ivLength];
            
            // One loop fills both arrays up to the longer length, each guarded by its own bound.
            // Even salt indexes get the negated index and odd ones the index itself, while the IV
            // does the reverse; for example, salt[2] is (byte)-2 and ivData[2] is 2.
            int length = saltLength >= ivLength ? saltLength : ivLength;
            int index;
            for(index = 0; index < length; index++)
            {
            	if(index < saltLength)
            	{
                    if(index % 2 == 0)
                    {
                    	salt[index] = (byte)-index;
                    }
                    else
                    {
                    	salt[index] = (byte)index;
                    }
            	}
            	
            	if(index < ivLength)
            	{
                    if(index % 2 == 0)
                    {
                    	ivData[index] = (byte)index;
                    }
                    else
                    {
                    	ivData[index] = (byte)-index;
                    }
            	}
            }
            
            // 1000 PBKDF2 iterations produce a 128-bit key, that is, 16 bytes for AES-128.
            PBEKeySpec keySpec = new PBEKeySpec(hashValue.toCharArray(), salt, 1000, 128);
            IvParameterSpec paramSpec = new IvParameterSpec(ivData);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");

            byte[] key = factory.generateSecret(keySpec).getEncoded();
            
            this.secretKey = new SecretKeySpec(key, "AES");

            // Each cipher is initialised once and reused; doFinal returns it to this initialised
            // state, so every message starts from the same IV.
            this.encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, paramSpec);
            this.decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec);
        }
        catch (final Exception e)
        {
            // Any failure in cipher lookup, key derivation or init lands here; encrypt and decrypt
            // then never touch the ciphers.
            useFallback = true;
        }
    }
   
    private String encrypt(final String dataString)
    {
        String encryptedString;

        // Null or empty input maps to the empty string without touching the cipher.
        if (dataString != null && dataString.length() > 0)
        {
            if (useFallback)
            {
                encryptedString = Base64Coder.encodeString(dataString);
            }
            else
            {
                byte[] data = null;
                
                try
                {
                    data = encryptCipher.doFinal(dataString.getBytes("UTF-8"));
                }
                catch (final Exception e)
                {
                }

                // If encryption throws, the raw platform-default bytes are Base64-encoded instead,
                // so a value is still written.
                if (data == null)
                {
                    data = dataString.getBytes();
                }

                encryptedString = new String(Base64Coder.encode(data));
            }
        }
        else
        {
            encryptedString = "";
        }

        return encryptedString;
    }

    /**
     * Mirror of encrypt: it decodes the Base64, then decrypts. Any decode or decryption failure
     * leaves data null, which yields the empty string rather than an exception.
     */
    private String decrypt(final String encryptedString)
    {
        String plainString;

        if (encryptedString != null && encryptedString.length() > 0)
        {
            if (useFallback)
            {
                plainString = Base64Coder.decodeString(encryptedString);
            }
            else
            {
                byte[] data = null;

                try
                {
                    byte[] encrypted = Base64Coder.decode(encryptedString);
                    data = decryptCipher.doFinal(encrypted);
                }
                catch(final Exception e)
                {
                }

                try
                {
                    plainString = data == null ? "" : new String(data, "UTF-8");
                }
                catch(final Exception e)
                {
                    // If UTF-8 decoding itself fails, the platform default charset is used.
                    plainString = new String(data);
                }
            }
        }
        else
        {
            plainString = "";
        }
        
        return plainString;
    }

    /**
     * Writes pending changes; the put methods only change the in-memory Preferences.
     */
    public final void flush()
    {
        prefs.flush();
    }
    /**
     * Stores the decimal text of value, so -42 becomes "-42" before encryption; exceptions are
     * swallowed, so a failed write is silent.
     */
    public final void putInteger(final String key, final int value)
    {
        if (key != null && key.length() > 0)
        {
            try
            {
                String newValue = encrypt( value + "");
                prefs.putString(encrypt(key), newValue);
            }
            catch (final Exception e)
            {
            }
        }
    }
    /**
     * A null or empty value is ignored and leaves any existing entry in place rather than removing
     * it.
     */
    public final void putString(final String key, final String value)
    {
        if (key != null && key.length() > 0 && value != null && value.length() > 0)
        {
            try
            {
                prefs.putString(encrypt(key), encrypt(value));
            }
            catch (final Exception e)
            {
            }
        }
    }
    /**
     * false is stored by removing the entry, so a missing entry and false read the same in
     * getBoolean.
     */
    public final void putBoolean(final String key, final boolean newValue)
    {
        if (key != null && key.length() > 0)
        {
            try
            {
            	if(!newValue)
            	{
            		prefs.remove(encrypt(key));
            	}
            	else
            	{
            		prefs.putString(encrypt(key), encrypt(trueValue));
            	}
            }
            catch (final Exception e)
            {
            }
        }
    }
    /**
     * Returns true only when the stored text decrypts to "true" in any letter case; a missing,
     * empty or undecryptable entry gives false.
     */
    public final boolean getBoolean(final String key)
    {
    	String storedValue = null;
        boolean result = false;

        if (key != null && key.length() > 0)
        {
            try
            {
            	storedValue = prefs.getString(encrypt(key));
                if(storedValue != null && storedValue.length() > 0)
                {
                	storedValue = decrypt(storedValue);
                	result = storedValue.equalsIgnoreCase(trueValue);
                }
            }
            catch (final Exception e)
            {
            }
        }

        return result;
    }
    /**
     * Returns null only for a null or empty key or when an exception is thrown; otherwise it
     * returns the stored string, decrypted when non-empty.
     */
    public final String getString(final String key)
    {
        String result = null;

        if (key != null && key.length() > 0)
        {
            try
            {
                result = prefs.getString(encrypt(key));

                if(result != null && result.length() > 0)
                {
                    result = decrypt(result);
                }
            }
            catch (final Exception e)
            {
                result = null;
            }
        }

        return result;
    }
    /**
     * Returns 0 for a missing entry, a value that does not parse as an int, or any exception.
     */
    public final int getInteger(String key)
    {
    	int result = 0;
    	String s = null;

        if (key != null && key.length() > 0)
        {
            try
            {
                s = prefs.getString(encrypt(key));
                
                if(s != null && s.length() > 0)
                {
                	s = decrypt(s);
                	result = Integer.parseInt(s);
                }
            }
            catch (final Exception e)
            {
            	result = 0;
            }
        }

        return result;

    }
    
    /**
     * The string stored for a true boolean, compared case-insensitively on read.
     */
    private final String trueValue;

    private Cipher encryptCipher;
    private Cipher decryptCipher;
    /**
     * Set once in the constructor; true means values are only Base64-encoded.
     */
    private boolean useFallback;
    private Preferences prefs;
    private SecretKey secretKey; 
}
