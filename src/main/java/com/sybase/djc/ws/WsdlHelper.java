/*
 * Loads a WSDL file into a Definition, removes services from it and can write it back to disk. The
 * Definition is cached in _definition and read from the constructor's file only when a remove
 * finds it empty. Writing copies the file to a .bak sibling first, then overwrites it with the
 * serialized definition. Checked WSDL and I/O errors come out as SystemException.
 */
package com.sybase.djc.ws;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.namespace.QName;

    public class WsdlHelper
    {
        /**
         * Null until readDefinition runs; each readDefinition call replaces it.
         */
        Definition _definition = null;
        String     _wsdlFile   = null;

        public WsdlHelper(String wsdlFile) {
            _wsdlFile = wsdlFile;
        }

        public void readDefinition(String file) {
            try {

                WSDLFactory factory = WSDLFactory.newInstance();
                WSDLReader reader = factory.newWSDLReader();

                        // Reader verbosity follows the system-wide verbose setting.
                        reader.setFeature("javax.wsdl.verbose", SystemProperties.verbose()); //$NON-NLS-1$
                        _definition = reader.readWSDL(file);
            } catch (WSDLException e) {
                // SystemException must be unchecked, since this method declares no throws clause.
                throw new SystemException(e);
            }

        }

        public void removeService(QName serviceName, boolean autowrite) {
            if (_definition != null) {
                _definition.removeService(serviceName);
            } else {
                readDefinition(_wsdlFile);
                _definition.removeService(serviceName);
            }
            // With autowrite false the removal stays in memory until writeWsdl is called.
            if (autowrite) writeWsdl(_definition, _wsdlFile);
        }

        public void removeService(String serviceName, boolean autowrite) {
            if (_definition == null) readDefinition(_wsdlFile);
            // The bare name is qualified with the definition's target namespace, which is why the
            // definition must be read first.
            removeService(new QName(_definition.getTargetNamespace(), serviceName), autowrite);
        }

        public void writeWsdl(Definition definition, String file) throws SystemException {
            try {
                // The backup is taken before FileOutputStream truncates the file.
                FileUtil.copyFile(file, file + ".bak");

                FileOutputStream fos = new FileOutputStream(file);

                WSDLFactory factory = WSDLFactory.newInstance();
                WSDLWriter writer = factory.newWSDLWriter();
                writer.writeWSDL(definition, fos);
                fos.flush();
                fos.close();
            } catch (IOException ioe) {
                throw new SystemException(ioe);
            } catch (WSDLException e) {
                throw new SystemException(e);
            }
        }



    }
